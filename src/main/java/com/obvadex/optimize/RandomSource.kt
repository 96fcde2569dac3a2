/*
 * Declares the operations a random generator must supply. The companion DefaultRandom is itself a
 * RandomSource, so callers can write RandomSource.nextInt() without an instance. It can also be
 * passed wherever a RandomSource is expected.
 */
package com.obvadex.optimize

/**
 * Abstract source of random values; [DefaultRandom] forwards every call
 * to the platform's default instance.
 */
abstract class RandomSource {
    abstract fun nextBits(bitCount: Int): Int
    abstract fun nextBoolean(): Boolean
    abstract fun nextBytes(array: ByteArray): ByteArray
    abstract fun nextDouble(): Double
    abstract fun nextInt(until: Int): Int
    abstract fun nextFloat(): Float
    abstract fun nextInt(): Int
    abstract fun nextLong(): Long

    companion object DefaultRandom : RandomSource() {
        /**
         * Created once, when the companion is first initialized. All calls share this one
         * instance, so it has whatever thread-safety createDefault gives it.
         */
        private val default: RandomSource = RandomSourceFactory.implementations.createDefault()

        override fun nextBits(bitCount: Int): Int = default.nextBits(bitCount)
        override fun nextBoolean(): Boolean = default.nextBoolean()
        override fun nextBytes(array: ByteArray): ByteArray = default.nextBytes(array)
        override fun nextDouble(): Double = default.nextDouble()
        override fun nextInt(until: Int): Int = default.nextInt(until)
        override fun nextFloat(): Float = default.nextFloat()
        override fun nextInt(): Int = default.nextInt()
        override fun nextLong(): Long = default.nextLong()
    }
}
