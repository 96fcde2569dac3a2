/*
 * Shared singleton sequence whose iterator() always hands back the same EmptyIterator object.
 */
package com.obvadex.optimize

/**
 * 空的Sequence，不含数据
 */
internal object EmptySequence : Sequence<Nothing>, SequenceMarker<Nothing> {
    override fun iterator(): Iterator<Nothing> = EmptyIterator
}
