/*
 * Holds the result of a CDK exchange for data binding: a link, the list of keys, two flags and
 * integer amounts. Each setter stores its value and then calls notifyPropertyChanged with the
 * matching BR id, so bound views refresh. Assigning the public fields directly skips that
 * notification.
 */
package com.zalsabex.cdk.bean;

import androidx.databinding.Bindable;

import com.obvadex.optimize.BR;
import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

public class CDKExchangeBean extends BaseCustomViewModel {

    public String url;
    /**
     * setCdKeyList stores this list by reference without copying it. ExchangeSuccessDialog skips
     * its whole setup when this is null.
     */
    public List<String> cdKeyList;
    public boolean status;
    public boolean isFirstExchange;
    /**
     * 首次兑换奖励金币
     */
    public int reward;
    public int wantage;

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(BR.url);
    }

    @Bindable
    public List<String> getCdKeyList() {
        return cdKeyList;
    }

    public void setCdKeyList(List<String> cdKeyList) {
        this.cdKeyList = cdKeyList;
        notifyPropertyChanged(BR.cdKeyList);
    }

    @Bindable
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    /**
     * Data binding strips the "is" prefix from this getter, so the property is named
     * isFirstExchange and matches the BR.isFirstExchange id used by the setter.
     */
    @Bindable
    public boolean isIsFirstExchange() {
        return isFirstExchange;
    }

    public void setIsFirstExchange(boolean firstExchange) {
        isFirstExchange = firstExchange;
        notifyPropertyChanged(BR.isFirstExchange);
    }

    @Bindable
    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
        notifyPropertyChanged(BR.reward);
    }

    @Bindable
    public int getWantage() {
        return wantage;
    }

    public void setWantage(int wantage) {
        this.wantage = wantage;
        notifyPropertyChanged(BR.wantage);
    }
}
