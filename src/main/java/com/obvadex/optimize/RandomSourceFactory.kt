/*
 * Supplies the default RandomSource by forwarding every call to the default instance of
 * kotlin.random.Random, so every source it creates shares that one generator. implementations
 * returns this same object.
 */
package com.obvadex.optimize

import kotlin.random.Random

/**
 * 给 [RandomSource] 提供平台默认的随机数来源：即标准库的 [Random.Default]。
 */
internal object RandomSourceFactory {
    /** JVM 上只有这一套实现。 */
    val implementations: RandomSourceFactory get() = this

    fun createDefault(): RandomSource = object : RandomSource() {
        override fun nextBits(bitCount: Int): Int = Random.nextBits(bitCount)
        override fun nextBoolean(): Boolean = Random.nextBoolean()
        override fun nextBytes(array: ByteArray): ByteArray = Random.nextBytes(array)
        override fun nextDouble(): Double = Random.nextDouble()
        // Keeps Random's rule that until must be positive; zero or a negative value throws
        // IllegalArgumentException.
        override fun nextInt(until: Int): Int = Random.nextInt(until)
        override fun nextFloat(): Float = Random.nextFloat()
        override fun nextInt(): Int = Random.nextInt()
        override fun nextLong(): Long = Random.nextLong()
    }
}
