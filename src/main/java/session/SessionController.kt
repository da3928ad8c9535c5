package session

import headphone.playback.AppStateSnapshot
import headphone.playback.DisconnectedError
import headphone.playback.ExperienceLibraryNotLoaded

/**
 * The app-state actions of app.appstate.AppStateInitializer, posted to its rentenia.device.EventBus
 * and chosen by [kind]:
 * - 14: every bound experience library was unbound (AppStateInitializer.stopAll). The library goes
 *   back to not loaded, so that the next connection loads it again.
 * - 20: the connected headset's interactor reported a disconnect (DisconnectHandler). The
 *   connection counts as lost, set to DisconnectedError as the session manager does when the
 *   connected headset fails.
 *
 * Other kinds leave the state as it is.
 */
class SessionController(@JvmField val kind: Int) : (AppStateSnapshot) -> AppStateSnapshot {

    override fun invoke(state: AppStateSnapshot): AppStateSnapshot = when (kind) {
        14 -> state.copy(experienceLibState = ExperienceLibraryNotLoaded)
        20 -> state.copy(connectionState = DisconnectedError.INSTANCE)
        else -> state
    }
}
