/*
 * Holds sign-in data for data binding: a SignTitleBean summary and a list of SignBodyBean entries,
 * each extending BaseCustomViewModel. Every getter is marked @Bindable, and every setter stores
 * its value and then calls notifyPropertyChanged with a BR id, so views bound in layouts refresh
 * when a setter runs. The fields are also public, so code that writes them directly changes the
 * value without any notification, and a setter has to be called for bound views to see the change.
 * Only the outer class declares Serializable.
 */
package com.synevia.main.signin.model;

import androidx.databinding.Bindable;

import com.obvadex.optimize.BR;
import com.obvadex.common.contract.BaseCustomViewModel;

import java.io.Serializable;
import java.util.List;

public class SignBean extends BaseCustomViewModel implements Serializable {

    /**
     * Replaced as a whole by setSign_title, which notifies BR.signTitle; changing the nested
     * bean's own fields notifies through that bean, not through this one.
     */
    public SignTitleBean sign_title;
    /**
     * setSign_body notifies BR.signBody only when the list reference is replaced, so adding or
     * removing items in the existing list sends no notification.
     */
    public List<SignBodyBean> sign_body;

    @Bindable public List<SignBodyBean> getSign_body() {
        return sign_body;
    }

    @Bindable public SignTitleBean getSign_title() {
        return sign_title;
    }

    public void setSign_body(List<SignBodyBean> sign_body) {
        this.sign_body = sign_body;
        notifyPropertyChanged(BR.signBody);
    }

    public void setSign_title(SignTitleBean sign_title) {
        this.sign_title = sign_title;
        notifyPropertyChanged(BR.signTitle);
    }

    /**
     * One entry of the sign_body list; each setter notifies the BR id for its own property, so
     * only views bound to that property refresh, not the whole entry.
     */
    public static class SignBodyBean extends BaseCustomViewModel{
        public int action;
        public int day;
        public String icon;
        public int id;
        public String logo;
        public int multiple;
        public String name;
        public int score;
        public int status;
        public String title;

        @Bindable public int getAction() {
            return action;
        }

        @Bindable public int getDay() {
            return day;
        }

        @Bindable public String getIcon() {
            return icon;
        }

        @Bindable public int getId() {
            return id;
        }

        @Bindable public String getLogo() {
            return logo;
        }

        @Bindable public int getMultiple() {
            return multiple;
        }

        @Bindable public String getName() {
            return name;
        }

        @Bindable public int getScore() {
            return score;
        }

        @Bindable public int getStatus() {
            return status;
        }

        @Bindable public String getTitle() {
            return title;
        }

        public void setAction(int action) {
            this.action = action;
            notifyPropertyChanged(BR.action);
        }

        public void setDay(int day) {
            this.day = day;
            notifyPropertyChanged(BR.day);
        }

        public void setIcon(String icon) {
            this.icon = icon;
            notifyPropertyChanged(BR.icon);
        }

        public void setId(int id) {
            this.id = id;
            notifyPropertyChanged(BR.id);
        }

        public void setLogo(String logo) {
            this.logo = logo;
            notifyPropertyChanged(BR.logo);
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
            notifyPropertyChanged(BR.multiple);
        }

        public void setName(String name) {
            this.name = name;
            notifyPropertyChanged(BR.name);
        }

        public void setScore(int score) {
            this.score = score;
            notifyPropertyChanged(BR.score);
        }

        public void setStatus(int status) {
            this.status = status;
            notifyPropertyChanged(BR.status);
        }

        public void setTitle(String title) {
            this.title = title;
            notifyPropertyChanged(BR.title);
        }
    }

    /**
     * Summary bean; setIs_doubled and setIs_sign notify the camel-case ids BR.isDoubled and
     * BR.isSign, which differ from the underscore field names, so a rename has to keep the
     * notified ids matching the ones layouts bind to.
     */
    public static class SignTitleBean extends BaseCustomViewModel{
        public int days;
        public int is_doubled;
        public int is_sign;
        public int remind;

        @Bindable public int getDays() {
            return days;
        }

        @Bindable public int getIs_doubled() {
            return is_doubled;
        }

        @Bindable public int getIs_sign() {
            return is_sign;
        }

        @Bindable public int getRemind() {
            return remind;
        }

        public void setDays(int days) {
            this.days = days;
            notifyPropertyChanged(BR.days);
        }

        public void setIs_doubled(int is_doubled) {
            this.is_doubled = is_doubled;
            notifyPropertyChanged(BR.isDoubled);
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
            notifyPropertyChanged(BR.isSign);
        }

        public void setRemind(int remind) {
            this.remind = remind;
            notifyPropertyChanged(BR.remind);
        }
    }
}
