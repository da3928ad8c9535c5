package app.settings.ui2

import androidx.fragment.app.Fragment

/**
 * CommandAssignFragment's observer of the touch-controls screen state ([SectionsState]): while the
 * state asks for the cross-sell and names its fragment ([SectionsState.bridaNixFragment]), that
 * fragment is put into its container view, once the container is in the sheet's view and the
 * fragment is not added yet.
 */
class StateObserver(private val fragment: Fragment) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val state = value as SectionsState
        val args = state.bridaNixFragment ?: return
        if (!state.showBridaNix || args.container.isAdded) return
        if (fragment.view?.findViewById<android.view.View>(args.containerId) == null) return
        fragment.childFragmentManager.beginTransaction()
            .replace(args.containerId, args.container)
            .commit()
    }
}
