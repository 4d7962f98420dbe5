/*
 * Supplies the log tag that the reporting functions log failures under.
 */
package analytics

class DynaTraceUtil {
    val TAG = DynaTraceUtil::class.java.simpleName
}
