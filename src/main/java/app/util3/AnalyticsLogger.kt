/*
 * Reports a keep-alive service failure as an analytics event, putting a correlation ID into bundle
 * parameters of at most 99 characters each. reportKeepAliveFailure wraps the logging and swallows
 * any exception.
 */
package app.util3

import android.content.Context
import android.os.Bundle
import app.analytics.Analytics

object AnalyticsLogger {

    @JvmStatic
    fun reportKeepAliveFailure(context: Context) {
        try {
            logKeepAliveFailure(context)
        } catch (e: Exception) {
            // a failed report is ignored
        }

    }

    @JvmStatic
    fun logKeepAliveFailure(context: Context) {
        // The ID built here is "0 - N/A", 7 characters, which fits in one parameter.
        val correlationId = StringBuilder().append("0").append(" - ").append("N/A")

        val bundle = Bundle()
        val strLength = correlationId.length
        if (strLength > 99) {
            // Value is longer than 99 characters. Split it into 99-character parameters.
            val strCorID = correlationId.toString()
            var strParamList = ArrayList<String>()
            if (!AppUtils.isBlank(strCorID)) {
                // Rounds up the number of pieces; for example, 250 characters gives (250 + 98) /
                // 99 = 3 pieces of 99, 99 and 52 characters.
                strParamList = ArrayList((strCorID.length + 99 - 1) / 99)
                var start = 0
                while (start < strCorID.length) {
                    val end = start + 99
                    strParamList.add(strCorID.substring(start, Math.min(strCorID.length, end)))
                    start = end
                }
            }
            val paraSize = strParamList.size
            if (paraSize > 0) {
                bundle.putString("Failure_CorrelationID", strParamList[0])
                // Extra pieces are named by index, e.g. Failure_CorrelationID1 and
                // Failure_CorrelationID2 after the unnumbered first one.
                for (i in 1 until paraSize) {
                    bundle.putString("Failure_CorrelationID" + i, strParamList[i])
                }
            }
        } else {
            bundle.putString("Failure_CorrelationID", correlationId.toString())
        }
        // The event is logged only when an Analytics instance exists.
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(context, "Keep_Alive_Service_Faliure", bundle)
        }
    }

}
