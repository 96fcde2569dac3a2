package com.obvadex.optimize

/**
 * Source whose elements are received through [openSubscription].
 */
public interface ChannelSource<E> : ChannelBase<E> {
    /**
     * The return type is non-null, so implementations must always hand back a channel.
     */
    public fun openSubscription(): SubscriptionChannel<E>
}
