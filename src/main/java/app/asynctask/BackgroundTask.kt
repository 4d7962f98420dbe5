/*
 * Declares a base for tasks run on a single worker thread, where subclasses define how execute
 * starts work and how onPostExecute receives the result.
 */
package app.asynctask

import android.os.Handler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class BackgroundTask<in Params, Progress, Result> {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(
        ScheduleFragment()
    )

    private lateinit var handler: Handler

    abstract fun onPostExecute(result: Result)

    abstract fun execute(vararg params: Any?)
}
