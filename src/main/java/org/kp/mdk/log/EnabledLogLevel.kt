package org.kp.mdk.log

/**
 * Lowest level that is written; NOTHING turns logging off.
 */
enum class EnabledLogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, NOTHING
}
