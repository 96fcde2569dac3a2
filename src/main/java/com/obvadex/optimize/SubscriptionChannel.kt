package com.obvadex.optimize

/** 即 kotlinx.coroutines 的接收端 ReceiveChannel：[ChannelSource.openSubscription] 交出的订阅。 */
typealias SubscriptionChannel<E> = kotlinx.coroutines.channels.ReceiveChannel<E>
