package com.obvadex.optimize;

import java.io.IOException;

/**
 * OkHttp 的 Callback：请求失败或收到回应时调用（在 OkHttp 的线程上）。
 */
public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response);
}
