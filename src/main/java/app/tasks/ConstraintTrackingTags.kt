/*
 * Holds the WorkManager log tag, built through Logger.tagWithPrefix.
 */
package app.tasks

import androidx.work.Logger

object ConstraintTrackingTags {

    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

}
