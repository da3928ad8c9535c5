package app.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigation from a fragment through its NavController.
 */
object Navigator {
    /** The host's lifecycle state, as the last lifecycle event (LifecycleEventDispatcher kind 2) left it. */
    var target: Lifecycle.State = Lifecycle.State.INITIALIZED

    /** Set once something observes the navigation; until then back-stack entries are not updated. */
    var observer: Any? = null

    /** Entries that follow the host's state: [Entry.value] is set to it, then [Entry.target] applies it. */
    val backStack: MutableList<Entry> = mutableListOf()

    class Entry(var value: Lifecycle.State, val target: () -> Unit)

    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        fragment.findNavController().navigate(directions)
    }
}
