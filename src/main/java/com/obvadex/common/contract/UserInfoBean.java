/*
 * Signed-in user record held by LoginHelp, which treats a null record as signed out; every field
 * is a plain get and set with no checks.
 */
package com.obvadex.common.contract;

/**
 * 登录用户信息。
 */
public class UserInfoBean {

    private String id;
    private String userName;
    private String wechat;
    private String headImg;
    private String gender;
    /**
     * Birthday and gender are kept as raw strings, with no parsing or format checks.
     */
    private String birthday;
    /**
     * Session token; nothing here validates or clears it, so it lasts as long as LoginHelp holds
     * this object.
     */
    private String token;
    private String thirdPartyId;
    /**
     * The boolean getters follow the field names literally, giving isIsNew() for isNew; renaming
     * them changes the accessor names that any name-based mapper looks up.
     */
    private boolean isNew;
    private String mobile;
    private String inviteCode;
    /**
     * invited and inviteCode are set independently; setting one leaves the other unchanged.
     */
    private boolean invited;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public boolean isIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public boolean isInvited() {
        return invited;
    }

    public void setInvited(boolean invited) {
        this.invited = invited;
    }
}
