package com.obvadex.optimize

/**
 * 可对某个对象执行的一次原子操作；[Consensus] 在它之上只做一次决定。
 */
abstract class OpDescriptor {
    abstract fun perform(affected: Any?): Any?
}

/** 尚未决定时 [Consensus] 持有的标记值。 */
internal val undecided: Any = object : Any() {
    override fun toString() = "NO_DECISION"
}

/** 以 -ea 运行时打开的内部断言。 */
internal val assertionsEnabled: Boolean = OpDescriptor::class.java.desiredAssertionStatus()
