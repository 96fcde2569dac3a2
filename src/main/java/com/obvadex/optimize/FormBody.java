/*
 * Builds an OkHttp form body from two parallel lists, name i paired with value i, and passes the
 * result to the RequestBody wrapper.
 */
package com.obvadex.optimize;

import java.util.List;

/**
 * OkHttp 的 FormBody：由已编码的名、值两个列表构成（第 i 个名对第 i 个值）。
 */
public final class FormBody extends RequestBody {

    public FormBody(List<String> encodedNames, List<String> encodedValues) {
        // build runs before the superclass constructor, since it produces that constructor's
        // argument.
        super(build(encodedNames, encodedValues));
    }

    private static okhttp3.FormBody build(List<String> names, List<String> values) {
        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
        // The loop follows names, so values needs at least as many entries; any extra values are
        // ignored.
        for (int i = 0; i < names.size(); i++) {
            // addEncoded keeps the text as given, so callers must percent-encode names and values
            // beforehand.
            builder.addEncoded(names.get(i), values.get(i));
        }
        return builder.build();
    }
}
