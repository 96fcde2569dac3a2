/*
 * Holds one record entry for data binding: an id, a uid, a type, a link, timestamps, a diamond
 * amount and a list of keys. Each setter stores its value and then calls notifyPropertyChanged
 * with the property's BR id. The fields are public, so assigning them directly sends no change
 * notice.
 */
package com.zalsabex.cdk.bean;

import androidx.databinding.Bindable;

import com.obvadex.optimize.BR;
import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

public class RecordBean extends BaseCustomViewModel {

    public int id;
    public String uid;
    /**
     * The type is kept as a free string, and nothing limits it to particular values.
     */
    public String type;
    public String url;
    public String ctime;
    public String utime;
    public int diamond;
    /**
     * setCdKeys swaps the list by reference and notifies observers. Changing the same list in
     * place does not notify.
     */
    public List<String> cdKeys;

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        // The CDKPageBean nested beans share BR.id, BR.uid, BR.ctime and BR.utime, because BR ids
        // are keyed by property name.
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        notifyPropertyChanged(BR.uid);
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(BR.url);
    }

    @Bindable
    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
        notifyPropertyChanged(BR.ctime);
    }

    @Bindable
    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
        notifyPropertyChanged(BR.utime);
    }

    @Bindable
    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
        notifyPropertyChanged(BR.diamond);
    }

    @Bindable
    public List<String> getCdKeys() {
        return cdKeys;
    }

    public void setCdKeys(List<String> cdKeys) {
        this.cdKeys = cdKeys;
        notifyPropertyChanged(BR.cdKeys);
    }
}
