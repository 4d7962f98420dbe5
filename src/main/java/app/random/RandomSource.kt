package app.random

import app.platform.SdkVersionReader
import app.random.platform.PlatformRandomSource
import java.io.Serializable

/**
 * A generator of random [Int] numbers.
 */
public abstract class RandomSource {

    /**
     * Returns the next random Int from the random number generator.
     */
    public abstract fun nextInt(): Int


    /**
     * Returns a random [Int] whose value falls in the specified range from [from] (inclusive) to [until] (exclusive).
     *
     * @throws IllegalArgumentException if [until] is not greater than [from].
     */
    public open fun nextIntInRange(from: Int, until: Int): Int {
        // An empty or inverted range, such as from == until, skips to the exception below.
        if (until > from) {
            val size = until - from

            // A non-positive size means until - from overflowed, e.g. from = -10, until =
            // Int.MAX_VALUE. Int.MIN_VALUE is excluded because that range of exactly 2^31 values
            // is handled as a power of two below.
            if (size <= 0 && size != Int.MIN_VALUE) {
                // The range is wider than Int.MAX_VALUE: draw values until one falls inside it.
                var rnd: Int
                do {
                    rnd = nextInt()
                } while (!(from <= rnd && rnd < until))
                return rnd
            }

            val result: Int
            // True only for powers of two, e.g. size 8: (-8 and 8) == 8. numberOfLeadingZeros(8)
            // is 28, so 3 bits give 0..7 with no bias.
            if ((-size and size) == size) {
                result = nextBits(31 - Integer.numberOfLeadingZeros(size))
            } else {
                var bits: Int
                var remainder: Int
                do {
                    // ushr 1 keeps 31 bits, so bits is never negative and the remainder lies in 0
                    // until size.
                    bits = nextInt() ushr 1
                    remainder = bits % size
                } while (size - 1 + (bits - remainder) < 0)
                result = remainder
            }
            return from + result
        }
        throw IllegalArgumentException("Random range is empty: [$from, $until).")
    }


    /**
     * Returns a random Int made of [bitCount] random low bits.
     */
    public abstract fun nextBits(bitCount: Int): Int

    internal companion object {

        val Default: DefaultRandomSource = DefaultRandomSource()
        /**
         * Chosen once when the companion is first initialised. A null SDK version or 34 and above
         * uses PlatformRandomSource; anything lower uses ThreadLocalRandomSource.
         */
        val implementation: RandomProvider = SdkVersionReader.Holder.sdkVersion.let { sdkVersion ->
            if (sdkVersion == null || sdkVersion >= 34) PlatformRandomSource() else ThreadLocalRandomSource()
        }
    }



    /**
     * Default [RandomSource] that delegates to the platform implementation.
     */
    internal class DefaultRandomSource : RandomSource(), Serializable {

        override fun nextBits(bitCount: Int): Int {
            return implementation.nextBits(bitCount)
        }

        override fun nextInt(): Int {
            return implementation.nextInt()
        }

        override fun nextIntInRange(from: Int, until: Int): Int {
            return implementation.nextIntInRange(from, until)
        }
    }
}
