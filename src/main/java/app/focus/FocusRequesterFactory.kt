package app.focus

import headphone.playback.AppStateSnapshot
import headphone.playback.ExperienceLibraryNotLoaded
import headphone.playback.ExperienceStopped

/**
 * App-state reducer actions, chosen by [kind] (posted to rentenia.device.EventBus.sink):
 * 7 closes the no-internet screen (the experience library stays stopped), 8 retries (the library
 * state goes back to its initial, not-loaded value so that it is loaded again). Other kinds leave
 * the state as it is.
 */
class FocusRequesterFactory(@JvmField val kind: Int) : (AppStateSnapshot) -> AppStateSnapshot {

    override fun invoke(state: AppStateSnapshot): AppStateSnapshot = when (kind) {
        7 -> state.copy(experienceLibState = ExperienceStopped)
        8 -> state.copy(experienceLibState = ExperienceLibraryNotLoaded)
        else -> state
    }
}
