/*
 * Runs work in the style of Android's AsyncTask using coroutines. execute calls onPreExecute on
 * the main dispatcher and runs doInBackground on the IO dispatcher, storing its value in result.
 * It then calls onPostExecute on the main dispatcher after a 200 ms pause.
 */
package app.asynctask

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AsyncTaskCoroutine<in Params, Progress, Result> {
    /**
     * Holds the latest doInBackground value and stays null until one finishes.
     */
    var result: Result? = null

    /**
     * If the launched coroutine throws, this handler calls onPostExecute with null instead of a
     * result.
     */
    private val scope = Dispatchers.Main + SupervisorJob() +
            CoroutineExceptionHandler { _, _ ->
                onPostExecute(null)
            }

    protected abstract fun doInBackground(vararg params: Params): Result

    protected open fun onPreExecute() {}

    protected abstract fun onPostExecute(result: Result?)

    fun execute(vararg params: Params) {
        CoroutineScope(scope).launch {
            onPreExecute()
            callAsync(*params)
        }
    }

    private suspend fun callAsync(vararg params: Params) {
        // run doInBackground() and get the results
        withContext(
            CoroutineScope(context = Dispatchers.IO).coroutineContext
        ) {
            result = doInBackground(*params)
        }
        // run onPostExecute() on the main thread
        // after a short delay
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            onPostExecute(result)


        }
    }
}
