/*
 * Builds an OkHttp multipart request body from the project's own MediaType, RequestBody and Part
 * wrappers. The constructor turns the boundary, type and parts into an okhttp3.MultipartBody and
 * hands it to RequestBody. Each wrapper exposes its OkHttp object as real.
 */
package com.obvadex.optimize;

import java.util.List;

import okio.ByteString;

/**
 * OkHttp 的 MultipartBody：FORM 为 multipart/form-data，Part.createFormData(name, filename, body) 建表单项。
 */
public final class MultipartBody extends RequestBody {
    /**
     * Wraps OkHttp's multipart/form-data type in the project's MediaType.
     */
    public static final MediaType FORM = new MediaType(okhttp3.MultipartBody.FORM);

    public MultipartBody(ByteString boundary, MediaType type, List<Part> parts) {
        super(build(boundary, type, parts));
    }

    private static okhttp3.MultipartBody build(ByteString boundary, MediaType type, List<Part> parts) {
        // OkHttp's builder takes the boundary as a String, so the ByteString is read as UTF-8;
        // parts are added in list order.
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder(boundary.utf8()).setType(type.real);
        for (Part part : parts) {
            builder.addPart(part.real);
        }
        return builder.build();
    }

    public static final class Part {
        public final okhttp3.MultipartBody.Part real;

        Part(okhttp3.MultipartBody.Part real) {
            this.real = real;
        }

        public static Part createFormData(String name, String filename, RequestBody body) {
            return new Part(okhttp3.MultipartBody.Part.createFormData(name, filename, body.real));
        }
    }
}
