/*
 * Holds one nullable string setting that stays null until assigned.
 */
package com.lannotor.zaldeza.model

class ScheduleMainUserPreference {
    var preventEarlyDosesWarning: String? = null
}
