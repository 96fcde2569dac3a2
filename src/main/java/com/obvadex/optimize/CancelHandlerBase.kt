package com.obvadex.optimize

/**
 * 取消时运行的处理器，本身什么也不做；它是 kotlinx 的 CompletionHandler（(Throwable?) -> Unit），
 * 可以直接交给 Job.invokeOnCompletion 等。
 */
open class CancelHandlerBase : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}

/** 即 [CancelHandlerBase] */
typealias CancelHandler = CancelHandlerBase
