package navigation

import androidx.fragment.app.Fragment

/** Screen-to-host navigation callbacks. */
interface Navigator {

    /** A host that shows the fragments its screens open, under the given tag. */
    interface Listener {
        fun onFragmentOpened(fragment: Fragment, tag: String)
    }
}
