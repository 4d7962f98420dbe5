/*
 * Callback that receives a loaded list of unchecked element type.
 */
package app.callback3

interface ListCallback {
    fun onListLoaded(items: ArrayList<*>)
}
