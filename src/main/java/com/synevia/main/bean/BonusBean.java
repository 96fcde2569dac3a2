/*
 * Holds one integer amount as an observable property; setMoney stores the value and then reports
 * the change with notifyPropertyChanged.
 */
package com.synevia.main.bean;

import androidx.databinding.Bindable;

import com.obvadex.optimize.BR;
import com.obvadex.common.contract.BaseCustomViewModel;

public class BonusBean extends BaseCustomViewModel {
    public int money;

    @Bindable
    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
        notifyPropertyChanged(BR.money);
    }
}
