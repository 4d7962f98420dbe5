/*
 * Callback reporting a Boolean completion result and, separately, a loaded list.
 */
package app.callback3

interface ResultCallback {
    fun onComplete(result: Boolean)
    fun onItemsLoaded(items: ArrayList<*>)
}
