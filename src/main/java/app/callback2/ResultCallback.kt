/*
 * Callback contract that reports a true/false outcome and, separately, a loaded list.
 */
package app.callback2

interface ResultCallback {
    fun onResult(result: Boolean)
    fun onListLoaded(data: ArrayList<Any>)
}
