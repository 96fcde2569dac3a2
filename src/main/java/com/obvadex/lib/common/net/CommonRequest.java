/*
 * Builds request objects for GET, form POST, JSON POST and multipart POST from a RequestParams
 * holder. Each builder method checks the URL and encodes the parameters into a query string or a
 * body. It then copies the header map into a new header builder, which replaces the request
 * builder's headers, and sets the method before building. The methods keep no state between calls,
 * so the shared instance from getInstance is only an entry point. formEncode supplies the
 * percent-encoding used by both the GET query string and the form body.
 */
package com.obvadex.lib.common.net;

import android.text.TextUtils;

import com.obvadex.optimize.FormBody;
import com.obvadex.optimize.Gson;
import com.obvadex.optimize.Headers;
import com.obvadex.optimize.HttpUrl;
import com.obvadex.optimize.MediaType;
import com.obvadex.optimize.MultipartBody;
import com.obvadex.optimize.Request;
import com.obvadex.optimize.RequestBody;
import com.obvadex.lib.common.utils.L;

import okio.ByteString;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * @Description: 通用请求体创建
 */
public final class CommonRequest{
    /**
     * Content type of every body made by createPostJsonRequest, including the empty-string body
     * used when no parameter source is set.
     */
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type given to each File part in createMultipartRequest.
     */
    public static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    public static final MediaType IMAGE_TYPE = MediaType.parse("image/png");

    public static CommonRequest mCommonRequest=null;

    /**
     * Creates the single instance on first use. The null check and the construction both happen
     * under the class lock, so concurrent first calls cannot each construct one.
     */
    public static CommonRequest getInstance(){
        synchronized (CommonRequest.class){
            if(mCommonRequest==null){
                mCommonRequest=new CommonRequest();
            }
        }
       return mCommonRequest;
    }


    /**
     * 创建GET请求体
     */
     public Request createGetRequest(RequestParams params){
        // A null holder or an empty URL fails at once with a RuntimeException. getParams() and
        // getHeaders() are then used without a null check, so both must return a map, which may be
        // empty.
        if (params==null||TextUtils.isEmpty(params.getUrl())){
            throw new RuntimeException("请求体或者请求参数不能为空");
        }
        String url=params.getUrl();
        //1.添加固定配置信息
        if (!params.getParams().isEmpty()){
            StringBuilder buffer=new StringBuilder();
            buffer.append(url).append("?");
            Set<Map.Entry<String,Object>> entrySet=params.getParams().entrySet();
            for (Map.Entry<String,Object> entry:entrySet){
                // Names and values are percent-encoded as in the form body below.
                String value=entry.getValue()==null?"":String.valueOf(entry.getValue());
                String key=String.valueOf(entry.getKey());
                buffer.append(formEncode(key)).append("=").append(formEncode(value)).append("&");
            }
            url=buffer.toString();
            // Logs the bare URL next to the full URL with its query.
            L.i("请求路径"+params.getUrl(),"请求参数"+url);
        }
        //添加头
        Headers.Builder mHeaderBuilder=new Headers.Builder();
        if (!params.getHeaders().isEmpty()){
            for (Map.Entry<String, String> entry: params.getHeaders().entrySet()){
                mHeaderBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder mRequestBuilder=new Request.Builder();
        mRequestBuilder.url(url);
        //复制头信息到请求
        List<String> headerNamesAndValues=mHeaderBuilder.namesAndValues;
        String[] headerArray=headerNamesAndValues.toArray(new String[headerNamesAndValues.size()]);
        Headers.Builder requestHeaders=new Headers.Builder();
        Collections.addAll(requestHeaders.namesAndValues, headerArray);
        mRequestBuilder.headers=requestHeaders;
        // GET is set with a null body, so all parameters travel in the URL.
        mRequestBuilder.method("GET", null);
        return mRequestBuilder.build();

    }
    /**
     * 通过POST 键值对方式上传
     * @param params 参数
     * @return Request
     */
    public Request createPostFormRequest(RequestParams params){
        if (params==null||TextUtils.isEmpty(params.getUrl())){
            throw new RuntimeException("请求体或者请求参数不能为空");
        }
        String url=params.getUrl();
        //1.添加固定配置信息
        List<String> encodedNames = new ArrayList<>();
        List<String> encodedValues = new ArrayList<>();
        if (!params.getParams().isEmpty()){
            Set<Map.Entry<String,Object>> entrySet=params.getParams().entrySet();
            for (Map.Entry<String,Object> entry:entrySet){
                String value=entry.getValue()==null?"":String.valueOf(entry.getValue());
                String key=entry.getKey();
                // A null key stops the build with a NullPointerException, while a null value is
                // sent as an empty string.
                if (key == null) throw new NullPointerException("name == null");
                // Encoded names and values are kept in two lists at matching indexes, which is how
                // the form body pairs them.
                encodedNames.add(formEncode(key));
                encodedValues.add(formEncode(value));

            }
        }
        //添加头
        Headers.Builder mHeaderBuilder=new Headers.Builder();
        if (!params.getHeaders().isEmpty()){
            for (Map.Entry<String, String> entry: params.getHeaders().entrySet()){
                mHeaderBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder mRequestBuilder=new Request.Builder();
        mRequestBuilder.url(url);
        //复制头信息到请求
        List<String> headerNamesAndValues=mHeaderBuilder.namesAndValues;
        String[] headerArray=headerNamesAndValues.toArray(new String[headerNamesAndValues.size()]);
        Headers.Builder requestHeaders=new Headers.Builder();
        Collections.addAll(requestHeaders.namesAndValues, headerArray);
        mRequestBuilder.headers=requestHeaders;
        //3.创建POST 请求body参数
        mRequestBuilder.method("POST", new FormBody(encodedNames, encodedValues));
        return mRequestBuilder.build();
    }

    /**
     * 通过post上传json参数
     * @param params 参数
     * @return Request
     */
    public Request createPostJsonRequest(RequestParams params){
        if (params==null||TextUtils.isEmpty(params.getUrl())){
            throw new RuntimeException("请求体或者请求参数不能为空");
        }
        String url=params.getUrl();
        //1.添加固定配置信息
        RequestBody mBody;
        // isUsedMapParams picks the source: the parameter map, or the object from
        // getJsonObjectParams. Either way, a null source produces an empty-string body that still
        // carries the JSON content type.
        if (params.isUsedMapParams()){
            if (params.getParams()!=null){
                //空值替换为空字符串
                if (!params.getParams().isEmpty()){
                    Set<Map.Entry<String,Object>> entrySet=params.getParams().entrySet();
                    for (Map.Entry<String,Object> entry:entrySet){
                        // Null values are replaced in the caller's own map before serialising, so
                        // the RequestParams passed in is changed. Gson drops null entries by
                        // default, whereas after this step {a=null} serialises as {"a":""}.
                        params.getParams().put(entry.getKey(), entry.getValue()==null?"":entry.getValue());
                    }
                }
                String json=new Gson().toJson(params.getParams());
                L.i("请求路径"+params.getUrl(),"请求参数"+json);

                mBody = RequestBody.create(JSON_TYPE, json);
            }else {
                mBody = RequestBody.create(JSON_TYPE, "");
            }
        }else {
            if (params.getJsonObjectParams()!=null){

                String json=new Gson().toJson(params.getJsonObjectParams());
                L.i("请求路径"+params.getUrl(),"请求参数"+json);

                mBody = RequestBody.create(JSON_TYPE, json);
            }else {
                mBody = RequestBody.create(JSON_TYPE, "");
            }
        }

        //添加头
        Headers.Builder mHeaderBuilder=new Headers.Builder();
        if (!params.getHeaders().isEmpty()){
            // Only this method logs the headers, serialised as JSON.
            L.i("请求路径"+params.getUrl(),"请求头"+new Gson().toJson(params.getHeaders()));

            for (Map.Entry<String, String> entry: params.getHeaders().entrySet()){
                mHeaderBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder mRequestBuilder=new Request.Builder();
        mRequestBuilder.url(url);
        //复制头信息到请求
        List<String> headerNamesAndValues=mHeaderBuilder.namesAndValues;
        String[] headerArray=headerNamesAndValues.toArray(new String[headerNamesAndValues.size()]);
        Headers.Builder requestHeaders=new Headers.Builder();
        Collections.addAll(requestHeaders.namesAndValues, headerArray);
        mRequestBuilder.headers=requestHeaders;
        //3.创建POST 请求body参数
        mRequestBuilder.method("POST",  mBody);
        return mRequestBuilder.build();

    }

    /**
     * 创建请求文件信息
     * @return Request
     */
     public Request createMultipartRequest(RequestParams params, HttpResultListener responseListener){
        if (params==null||TextUtils.isEmpty(params.getUrl())){
            throw new RuntimeException("请求体或者请求参数不能为空");
        }
        String url=params.getUrl();
        //1.添加固定配置信息
        // A random UUID is used as the boundary, so every call produces a different boundary.
        String boundary=UUID.randomUUID().toString();

        List<MultipartBody.Part> parts=new ArrayList<>();
        // The boundary is encoded to UTF-8 bytes once and used for the multipart body built below.
        ByteString boundaryByte = ByteString.encodeUtf8(boundary);
        MediaType type=MultipartBody.FORM;

        // The media type must have the top-level type "multipart", otherwise an
        // IllegalArgumentException is thrown.
        if (type == null) throw new NullPointerException("type == null");
        if (!type.type.equals("multipart")) {
            throw new IllegalArgumentException("multipart != " + type);
        }
        //添加文件信息
        if (!params.getFileParams().isEmpty()){
            for (Map.Entry<String, Object> fileEntry:params.getFileParams().entrySet()){
                //判断值的类型
                if (fileEntry.getValue() instanceof File){
                    // A File value becomes a part with the form name "files", the map key as its
                    // filename and an octet-stream content type. Every file therefore shares the
                    // same form name.
                    parts.add(MultipartBody.Part.createFormData("files",fileEntry.getKey(), RequestBody.create(FILE_TYPE, (File)fileEntry.getValue())));
                }else if (fileEntry.getValue() instanceof String){
                    parts.add(MultipartBody.Part.createFormData(fileEntry.getKey(),null,RequestBody.create(null,String.valueOf(fileEntry.getValue()))));
                }
            }
        }
        //添加头
        Headers.Builder mHeaderBuilder=new Headers.Builder();
        if (!params.getHeaders().isEmpty()){
            for (Map.Entry<String, String> entry: params.getHeaders().entrySet()){
                mHeaderBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        //3.创建Multipart 请求body参数
        if (parts.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        }
        RequestBody mRequestBody= new MultipartBody(boundaryByte, type, parts);
        // With a listener, the multipart body is wrapped in MultipartRequestBody together with
        // that listener, and the wrapper is sent in place of the plain body.
        if (responseListener!=null){
            MultipartBody requestBody=new MultipartBody(boundaryByte, type, parts);

            mRequestBody = new MultipartRequestBody(requestBody,responseListener);
        }
        Request.Builder mRequestBuilder=new Request.Builder();
        mRequestBuilder.url(url);
        //复制头信息到请求
        List<String> headerNamesAndValues=mHeaderBuilder.namesAndValues;
        String[] headerArray=headerNamesAndValues.toArray(new String[headerNamesAndValues.size()]);
        Headers.Builder requestHeaders=new Headers.Builder();
        Collections.addAll(requestHeaders.namesAndValues, headerArray);
        mRequestBuilder.headers=requestHeaders;
        mRequestBuilder.method("POST",  mRequestBody);
        return mRequestBuilder.build();
    }

    /** Percent-encodes a form name or value, as a form body and a GET query carry it. */
    private static String formEncode(String s) {
        // Encodes the whole string, from index 0 to its length. Every character in the listed set,
        // including space, becomes a %XX escape, so "a&b" turns into "a%26b".
        return HttpUrl.canonicalize(s, 0, s.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null);
    }
}
