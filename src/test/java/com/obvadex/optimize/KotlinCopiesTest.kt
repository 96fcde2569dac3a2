/*
 * Each test builds one small type from this package and checks its contract through direct calls.
 * Only the channel, job and flow tests involve kotlinx.coroutines, and they use runBlocking where
 * a suspend call is needed. Consensus is the one type whose repeated calls are checked against a
 * decision that stays fixed.
 */
package com.obvadex.optimize

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stdlib / kotlinx.coroutines copies of com.obvadex.optimize through their public calls. */
class KotlinCopiesTest {

    @Test fun doubleIteratorGivesValuesThenFailsPastTheEnd() {
        val it = ArrayDoubleIterator(doubleArrayOf(1.5, -2.0))
        assertEquals(1.5, it.nextDouble(), 0.0)
        assertEquals(-2.0, it.nextDouble(), 0.0)
        // Only two values exist, so the third nextDouble is past the end.
        assertThrows(NoSuchElementException::class.java) { it.nextDouble() }
    }

    @Test fun emptySequenceYieldsNothing() {
        assertEquals(emptyList<Nothing>(), EmptySequence.toList())
        // iterator() itself works, but next() on it throws at once.
        assertThrows(NoSuchElementException::class.java) { EmptySequence.iterator().next() }
    }

    @Test fun randomSourceCompanionDrawsFromThePlatform() {
        // 200 draws from 0 until 3 make seeing all three values near certain; if any value never
        // came up, the set comparison would fail.
        val draws = List(200) { RandomSource.nextInt(3) }
        assertEquals(setOf(0, 1, 2), draws.toSet())
        val bytes = ByteArray(4)
        // nextBytes fills the array it is given and returns that same array.
        assertSame(bytes, RandomSource.nextBytes(bytes))
    }

    @Test fun producerAndValueHolderAreCovariantShapes() {
        // Assigning Producer<Int> to Producer<Number>, and ValueHolder<String> to
        // ValueHolder<Any>, compiles only because both type parameters are declared out.
        val producer: Producer<Number> = object : Producer<Int> { override fun invoke() = 7 }
        val holder: ValueHolder<Any> = object : ValueHolder<String> { override fun getValue() = "v" }
        assertTrue(producer is kotlin.Function<*>)
        assertEquals(7, producer.invoke())
        assertEquals("v", holder.getValue())
    }

    @Test fun completedWithCancellationShowsResultAndKeepsHandler() {
        var cancelledBy: Throwable? = null
        // onCancellation is invoked by hand here; the handler only stores what it receives.
        val done = CancellableResult().apply { result = 5; onCancellation = { cancelledBy = it } }
        done.onCancellation?.invoke(IllegalStateException("gone"))
        // toString shows the result but not the handler.
        assertEquals("CompletedWithCancellation[5]", done.toString())
        assertEquals("gone", cancelledBy?.message)
    }

    @Test fun channelSourceHandsOutASubscription() = runBlocking {
        val channel = Channel<String>(1)
        // Every ChannelBase call is delegated to the channel, and openSubscription returns that
        // same channel, so send and receive meet in one buffer of capacity 1 and send does not
        // suspend.
        val source = object : ChannelSource<String>, ChannelBase<String> by channel {
            override fun openSubscription(): SubscriptionChannel<String> = channel
        }
        source.send("hello")
        assertEquals("hello", source.openSubscription().receive())
    }

    @Test fun consensusKeepsTheFirstDecision() {
        val prepared = mutableListOf<String>()
        val after = mutableListOf<Any?>()
        val op = object : Consensus<String>() {
            override fun prepare(affected: String): Any? = "ok:$affected".also { prepared += affected }
            override fun afterDecide(affected: String, decision: Any?) { after += decision }
        }
        assertFalse(op.isDecided)
        assertEquals("ok:a", op.perform("a"))
        // Once a decision exists, perform returns it and does not call prepare with b.
        assertEquals("ok:a", op.perform("b"))
        // decide after a decision keeps the first value, and "late" is dropped.
        assertEquals("ok:a", op.decide("late"))
        assertTrue(op.isDecided)
        assertEquals(listOf("a"), prepared)
        // The three calls produced two afterDecide calls, each carrying the first decision.
        assertEquals(listOf("ok:a", "ok:a"), after)
    }

    @Test fun cancellingAJobDisposesTheHandle() {
        val handle = object : DisposableHandle {
            var disposed = false
            override fun dispose() { disposed = true }
            override fun isDisposed() = disposed
        }
        val job = Job()
        // The handler runs when the job completes, including completion by cancellation.
        job.invokeOnCompletion(DisposeHandlerOnCancel(handle))
        // Invoking ResumeHandler with null leaves this handle untouched.
        ResumeHandler().invoke(null)
        assertFalse(handle.isDisposed)
        job.cancel()
        // cancel() completes the job and runs the handler at once, which disposes the handle.
        assertTrue(handle.isDisposed)
    }

    @Test fun listNodeWalksToItsNext() {
        class Node(val name: String) : ListNode() {
            lateinit var after: ListNode
            override fun getNext() = after
        }
        val a = Node("a"); val b = Node("b")
        // A two-node cycle, so two steps from a lead back to a.
        a.after = b; b.after = a
        assertEquals("b", (a.getNext() as Node).name)
        assertSame(a, a.getNext().getNext())
    }

    @Test fun flowStubsFailWithNullPointerException() {
        // NoOpCollector collecting into StubCollectorA throws NullPointerException, and so does
        // each stub collector when it collects a flow of one null.
        assertThrows(NullPointerException::class.java) { runBlocking { NoOpCollector().collect(StubCollectorA()) } }
        for (collector in listOf(StubCollectorA(), StubCollectorB(), StubCollectorC())) {
            assertThrows(NullPointerException::class.java) { runBlocking { flowOf<Any?>(null).collect(collector) } }
        }
    }
}
