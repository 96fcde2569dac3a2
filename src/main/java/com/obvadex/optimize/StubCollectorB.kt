/*
 * FlowCollector that rejects each emitted value by throwing NullPointerException.
 */
package com.obvadex.optimize

class StubCollectorB : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
