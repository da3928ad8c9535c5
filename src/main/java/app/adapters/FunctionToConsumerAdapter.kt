package app.adapters

import app.dashboard.isExperienceLibraryUp
import headphone.playback.AppStateSnapshot

/**
 * A one-argument function without captures, chosen by [kind]; only the dashboard builds it:
 * kind 28 is connectToDevice's filter of the app states, true once the headset is connected and
 * its experience library is up.
 */
class FunctionToConsumerAdapter(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = isExperienceLibraryUp(value as AppStateSnapshot)
}
