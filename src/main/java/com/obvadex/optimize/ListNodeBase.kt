package com.obvadex.optimize

/** 链表节点的基类；不声明 next，后继由子类的 [ListNode.getNext] 给出。 */
open class ListNodeBase
