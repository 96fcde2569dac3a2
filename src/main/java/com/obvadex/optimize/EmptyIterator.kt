package com.obvadex.optimize

/** 没有元素的迭代器，交给标准库的空列表迭代器：hasNext() 为 false，next() 抛 NoSuchElementException。 */
internal object EmptyIterator : Iterator<Nothing> by emptyList<Nothing>().iterator()
