/*
 * Node type whose subclasses must return a non-null following node from getNext.
 */
package com.obvadex.optimize

abstract class ListNode : ListNodeBase() {
    abstract fun getNext(): ListNode
}
