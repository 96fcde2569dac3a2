package com.obvadex.optimize

/** 即 kotlinx.coroutines.flow.Flow */
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
