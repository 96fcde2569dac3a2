package com.obvadex.optimize

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Operation whose outcome is decided once; later calls see the same decision.
 */
abstract class Consensus<T> : OpDescriptor() {
    private companion object {
        /**
         * The field name string must match _consensus exactly. Renaming the property breaks this
         * at runtime.
         */
        @JvmStatic
        private val UPDATER = AtomicReferenceFieldUpdater.newUpdater<Consensus<*>, Any>(Consensus::class.java, Any::class.java, "_consensus")
    }

    /**
     * Volatile is required by AtomicReferenceFieldUpdater and makes the decision visible across
     * threads.
     */
    @Volatile
    private var _consensus: Any? = undecided

    val isDecided: Boolean get() = _consensus !== undecided

    /**
     * A caller that loses the race gets the earlier winning decision instead of its own.
     */
    fun decide(decision: Any?): Any? = if (tryDecide(decision)) decision else _consensus

    fun tryDecide(decision: Any?): Boolean {
        if (assertionsEnabled && decision === undecided) throw AssertionError() // cannot decide on undecided
        // Succeeds only from undecided, so the first decision is final.
        return UPDATER.compareAndSet(this, undecided, decision)
    }

    abstract fun prepare(affected: T): Any?

    abstract fun afterDecide(affected: T, decision: Any?)

    final override fun perform(affected: Any?): Any? {
        // make decision if it has not been decided yet
        var decision = _consensus
        // Concurrent callers may each run prepare, but only one result is kept. afterDecide then
        // runs on every call with that same decision.
        if (decision === undecided) decision = decide(prepare(affected as T))
        afterDecide(affected as T, decision)
        return decision
    }
}
