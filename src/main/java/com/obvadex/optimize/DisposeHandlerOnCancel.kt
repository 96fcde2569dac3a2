/*
 * On cancellation, with or without a cause, disposes the wrapped handle and ignores the cause.
 */
package com.obvadex.optimize

class DisposeHandlerOnCancel(val handle: DisposableHandle) : CancelHandler()  {
    override fun invoke(cause: Throwable?) { handle.dispose() }
    override fun toString() = "DisposeOnCancel[$handle]"
}
