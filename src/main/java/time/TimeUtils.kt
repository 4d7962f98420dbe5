package time

object TimeUtils {
    /** Now, in epoch milliseconds. */
    @JvmStatic
    fun getCurrentTime(): Long = System.currentTimeMillis()
}
