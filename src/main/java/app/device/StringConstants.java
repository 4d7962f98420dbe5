package app.device;

/**
 * Holds a shared string value.
 */

public final class StringConstants {
    /**
     * Static and mutable; null until some code assigns it.
     */
    public static String prefix;
}
