package app.history3

/**
 * Expand the AppBar when flag set.
 */
class AppBarExpandAction(private val fragment: HistoryFragment) : (Boolean) -> Unit {

    override fun invoke(shouldExpand: Boolean) {
        // False leaves the app bar as it is; nothing here collapses it.
        if (shouldExpand) {
            fragment.binding?.mAppBar?.setExpanded(true, true)
        }
    }
}
