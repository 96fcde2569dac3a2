/*
 * Read-only holder; the covariant T lets a ValueHolder<Sub> serve as a ValueHolder<Super>.
 */
package com.obvadex.optimize

/**
 * ClassName : ValueHolder
 *
 */
interface ValueHolder<out T> {
    fun getValue(): T
}
