/*
 * A Flow whose collect always throws NullPointerException and never emits to the collector.
 */
package com.obvadex.optimize

class NoOpCollector : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        throw NullPointerException()
    }
}
