/*
 * Loads device info from the debug repository, builds the debug section from it, and writes that
 * section into uiState while keeping every other field unchanged.
 */
package app.earbuds.control

import debug.env.DebugEnvironment

class VersionLoadCoroutine(private val owner: SettingsViewModel) {
    suspend operator fun invoke() {
        val environment = owner.debugInfoRepository.loadDeviceInfo() as DebugEnvironment
        val uiState = owner.uiState
        uiState.value = (uiState.value.copy(debugSectionState = SettingsViewModel.buildDebugInfo(environment)))
    }
}
