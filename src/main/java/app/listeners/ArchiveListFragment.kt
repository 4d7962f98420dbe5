package app.listeners

import androidx.fragment.app.Fragment

/**
 * The archived medications list; a row opens the pill's detail through ClickDispatcher2 tag 0.
 */
class ArchiveListFragment : Fragment()
