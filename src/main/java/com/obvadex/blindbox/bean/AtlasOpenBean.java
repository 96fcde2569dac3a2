/*
 * Result of one draw: a numeric code and the skin obtained. It reuses the skin shape from
 * AtlasLotteryBean, so both can be shown the same way.
 */
package com.obvadex.blindbox.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

public class AtlasOpenBean extends BaseCustomViewModel {
    public AtlasLotteryBean.SkinBean skin;
    public int code;

    public int getCode() {
        return code;
    }

    public AtlasLotteryBean.SkinBean getSkin() {
        return skin;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSkin(AtlasLotteryBean.SkinBean skin) {
        this.skin = skin;
    }
}
