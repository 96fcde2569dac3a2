/*
 * Pairs a result value with an optional handler for cancellation; toString shows only the result.
 */
package com.obvadex.optimize

class CancellableResult {
    @JvmField
    var result: Any? = null

    /** this handler might be null */
    @JvmField
    var onCancellation: ((cause: Throwable) -> Unit)? = null

    override fun toString(): String = "CompletedWithCancellation[$result]"
}
