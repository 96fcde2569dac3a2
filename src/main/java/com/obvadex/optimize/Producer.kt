/*
 * A function-typed interface that returns an R from a zero-argument invoke.
 */
package com.obvadex.optimize

/**
 * ClassName : Producer
 */
interface Producer<out R> : kotlin.Function<R> {
    fun invoke(): R
}
