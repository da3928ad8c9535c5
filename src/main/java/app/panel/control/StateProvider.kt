/*
 * Function object that always returns the fragment it was constructed with.
 */
package app.panel.control

internal class StateProvider(private val state: ShortcutsFragment) : () -> ShortcutsFragment {

    override fun invoke(): ShortcutsFragment {
        return state
    }
}
