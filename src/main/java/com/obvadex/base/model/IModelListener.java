/*
 * Callback contract a ViewModel uses with a model: success delivers the request and typed data,
 * failure delivers the request and an error message, plus a completion call.
 */
package com.obvadex.base.model;

import com.obvadex.optimize.ModelRequest;

/**
 * @Description mvvm中ViewModel中使用Model 与model交互使用
 */
public interface IModelListener<T> extends IBaseModelListener{

    /**
     * @Description 加载成功
     */
    void onLoadFinish(ModelRequest modelRequest, T t);

    /**
     * @Description 加载异常
     */
    void onLoadFail(ModelRequest modelRequest, String error);


    void onComplete();
}
