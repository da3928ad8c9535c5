package app.earbuds.control

import debug.env.DebugEnvironment
import livedata.AppUtils

class VersionLoadCoroutine(private val owner: SettingsViewModel) {
    suspend operator fun invoke() {
        val environment = owner.debugInfoRepository.loadDeviceInfo() as DebugEnvironment
        val uiState = owner.uiState
        // requireValue means uiState must already hold a value. Only the debug section is
        // replaced.
        uiState.k(AppUtils.requireValue(uiState).copy(debugSectionState = SettingsViewModel.buildDebugInfo(environment)))
    }
}
