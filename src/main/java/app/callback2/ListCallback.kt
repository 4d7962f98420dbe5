/*
 * Declares a single callback that hands over a loaded list of untyped items.
 */
package app.callback2

interface ListCallback {
    fun onListLoaded(data1: ArrayList<Any>)
}
