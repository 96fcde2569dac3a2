/*
 * Holds one parsed server reply; isResultOk looks only at code.
 */
package com.obvadex.lib.common.net;

/**
 * 服务器的统一返回：{"code":0,"msg":"...","data":...}，code 为 0 表示成功。
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isResultOk() {
        return code == 0;
    }
}
