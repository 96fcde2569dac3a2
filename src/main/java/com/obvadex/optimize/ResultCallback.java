package com.obvadex.optimize;

/**
 * 操作的回调
 */

public interface ResultCallback {

    /**
     * Receives the outcome of an operation as an OperationResult.
     */
    void onResult(OperationResult result) ;

}
