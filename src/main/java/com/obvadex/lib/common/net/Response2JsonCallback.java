/*
 * Receives the outcome of an HTTP call and passes it to an HttpResultListener on the main thread.
 * Both callback methods log first and then post the rest of the work to a Handler bound to the
 * main Looper. Failures become the listener's error result. Responses are parsed into the
 * listener's result class, falling back to the error result when the body is empty, not JSON, not
 * a JSON object, or fails to parse.
 */
package com.obvadex.lib.common.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obvadex.optimize.Call;
import com.obvadex.optimize.Callback;
import com.obvadex.optimize.JsonObject;
import com.obvadex.optimize.Response;
import com.obvadex.optimize.JsonParser;
import com.obvadex.optimize.Request;
import com.obvadex.lib.common.utils.GsonUtils;
import com.obvadex.lib.common.utils.L;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description: 将请求响应的JSON 字符解析后在主线程回调
 */
public class Response2JsonCallback implements Callback {
    public RequestParams requestParams;
    public Request request;
    public HttpResultListener mCommonResponseListener;
    public Handler mHandler;

    public Response2JsonCallback(RequestParams requestParams, HttpResultListener commonResponseListener, Request request) {
        this.requestParams = requestParams;
        this.request=request;
        mCommonResponseListener=commonResponseListener;
        // Bound to the main Looper, so every listener call runs on the main thread whichever
        // thread invokes this callback.
        mHandler=new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The error is logged only when an exception object is present, but the listener is
        // notified either way.
        if (e!=null)
            L.i("请求失败： 参数 = "+request.toString()+" 错误 = "+e.getLocalizedMessage());

        //返回失败
        mHandler.post(this::notifyFailure);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is read to a string here, before posting, so only the string is handed to the
        // main thread.
        String responseStr = response.body.string();
        L.i("请求响应","请求的路径和参数"+request.toString()+"响应内容\n"+responseStr);
        mHandler.post(()-> dispatchResponse(responseStr));
    }

    private void dispatchResponse(String responseStr) {
        handlerResponse(responseStr);
    }

    /**
     * 失败回调
     */
    private void notifyFailure() {
        if (mCommonResponseListener != null) {
            // A failure reports an empty response string together with the listener's own error
            // result.
            mCommonResponseListener.httpComplete(requestParams, "", mCommonResponseListener.createErrorResult());
        }
    }

    /**
     * 处理响应结果
     * @param responseStr 响应结果
     */
    private void handlerResponse(String responseStr){
        if (mCommonResponseListener==null){
            return;
        }
        /**
         * 判断返回的是否是JSON 数据
         */
        if (TextUtils.isEmpty(responseStr)||!GsonUtils.getInstance().isJson(responseStr)){
            mCommonResponseListener.httpComplete(requestParams, responseStr, mCommonResponseListener.createErrorResult());
            return;
        }
        //只有JSON 对象才转换为结果
        boolean isJsonObject = new JsonParser().parse(responseStr) instanceof JsonObject;
        HttpResult result = null;

        if (isJsonObject) {
            ParameterizedType type = null;
            Type mTypeArgument = null;
            // The first type argument of the listener's generic superclass is passed along with
            // getResultClass() so that the typed payload can be built; for example, a listener
            // extending Foo<User> gives User. A listener whose superclass is not parameterised is
            // parsed with the plain class instead.
            Type genType = mCommonResponseListener.getClass().getGenericSuperclass();
            if (genType instanceof ParameterizedType) {
                type = (ParameterizedType) genType;
                if(type.getActualTypeArguments() != null && type.getActualTypeArguments()[0] != null){
                    mTypeArgument = type.getActualTypeArguments()[0];           //获取第一个类型参数的真实类型
                }
            }

            //转换返回的JSON 数据
            try {
                Class resultClass=mCommonResponseListener.getResultClass();
                if (mTypeArgument != null){
                    result = GsonUtils.getInstance().fromJsonToCommon(responseStr, resultClass,mTypeArgument);
                }else {
                    result = GsonUtils.getInstance().fromJson(responseStr, resultClass);
                }
            }catch (Exception e){
                // A parse exception is printed and leaves result null, which falls through to the
                // error result.
                e.printStackTrace();
            }
        }

        if (result==null){
            mCommonResponseListener.httpComplete(requestParams, responseStr, mCommonResponseListener.createErrorResult());
        }else {
            mCommonResponseListener.httpComplete(requestParams, responseStr, result);
        }
    }
}
