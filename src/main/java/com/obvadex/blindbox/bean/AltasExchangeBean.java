/*
 * Mutable data holder with two public fields, each paired with a getter and a setter that read or
 * write it directly, so both access paths see the same value.
 */
package com.obvadex.blindbox.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * 图鉴兑换的结果：成功时 code 为 200，失败时为接口的错误码和信息
 */
public class AltasExchangeBean extends BaseCustomViewModel {
    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
