/*
 * Picks the start destination after connection setup by writing one Directory value into uiState.
 */
package app.connect

internal suspend fun DeviceConnectionViewModel.updateConnectionState(connected: Boolean) {
    val viewModel = this
    // Guest mode is applied first, whatever the privacy or region state turns out to be.
    if (viewModel.appProperties.spec.isGuestMode()) {
        applyGuestMode(viewModel, connected)
    }

    // Unconfirmed privacy outranks everything. After it come a missing region while region checks
    // are on, then guest mode or a guest session, and AudioModel is the default.
    if (!viewModel.onboardingPreferences.isPrivacyConfirmed) {
        viewModel.uiState.setValue(DeviceDestination)
    } else {
        val properties = viewModel.appProperties
        if (properties.spec.isRegionCheckEnabled() && viewModel.onboardingPreferences.getSelectedRegion() == null) {
            viewModel.uiState.setValue(HeadphoneCheckFragment)
        } else if (properties.spec.isGuestMode() || app.account.AccountManager.getSession().isGuest) {
            viewModel.uiState.setValue(CommandType2)
        } else {
            viewModel.uiState.setValue(AudioModel)
        }
    }
}
