/*
 * Undoes a device binding. It cancels and clears the application coroutine scope, shuts down the
 * app dependencies, and resets the experience library manager to an empty state.
 */
package app.voicecontrol.experience

import app.bluetooth.ExperienceLibraryManager
import app.bluetooth.ExperienceLibraryState
import app.logging.Logger2
import app.rentenia.mi.AppDependencies
import com.rentenia.earbuds.WhiteLabelApp
import kotlinx.coroutines.cancel

class UnbindExperienceLibraryCallback(
    private val experienceLibraryManager: ExperienceLibraryManager
) {
    fun unbindDevice() {
        Logger2.instance.debug("UnbindExperienceLibraryCallback | unbindDevice")
        // A null scope is skipped by the safe call.
        WhiteLabelApp.applicationScope?.cancel()
        WhiteLabelApp.applicationScope = null
        AppDependencies.instance.shutdown()
        // Both firmware fields are null, and the same state object goes to the state holder and to
        // currentState.
        val defaultState = ExperienceLibraryState(null, null)
        experienceLibraryManager.state.value = defaultState
        experienceLibraryManager.currentState = defaultState
    }
}
