/*
 * Three public result fields, each read back unchanged by its getter; isIsHide returns the isHide
 * flag.
 */
package com.obvadex.blindbox.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * 开盲盒的结果：isHide 为开出隐藏盲盒（id 为要激活的皮肤），否则 url 为开出的卡面
 */
public class BlindBoxOpenBean extends BaseCustomViewModel {
    public boolean isHide;
    public int id;
    public String url;

    public boolean isIsHide() {
        return isHide;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
