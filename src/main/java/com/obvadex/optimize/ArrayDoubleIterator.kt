/*
 * Walks a DoubleArray front to back without boxing, keeping the next read position in one cursor.
 */
package com.obvadex.optimize

import java.util.NoSuchElementException

internal class ArrayDoubleIterator(private val array: DoubleArray) : kotlin.collections.DoubleIterator() {
    private var index = 0
    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the post-increment so that after a failed read the cursor stays at array.size
            // and hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
