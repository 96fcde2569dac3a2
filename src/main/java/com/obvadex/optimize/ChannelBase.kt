package com.obvadex.optimize

/** 即 kotlinx.coroutines 的发送端 SendChannel。 */
typealias ChannelBase<E> = kotlinx.coroutines.channels.SendChannel<E>
