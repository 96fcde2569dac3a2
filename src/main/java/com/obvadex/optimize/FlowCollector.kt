package com.obvadex.optimize

/** 即 kotlinx.coroutines.flow.FlowCollector */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
