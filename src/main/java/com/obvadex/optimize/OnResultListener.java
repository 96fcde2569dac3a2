/*
 * Single-method callback that receives a LoadResult.
 */
package com.obvadex.optimize;

public interface OnResultListener {
    void onResult(LoadResult result);
}
