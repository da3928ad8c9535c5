/*
 * Shows loading, syncs legacy mods, and then posts a Redirect navigation event if the device is
 * connected and no payment is in progress. Feature keys are first resolved against the known
 * experience features. Loading is switched off at the end whether or not anything was posted.
 */
package app.dashboard

import connectionstate.isConnected
import extensions.requireValue
import app.packages.ExperienceFeatures
import app.di12.AppContainer
import app.plugins.isCompleteState
import logging.Logger
import app.device.sync.SyncTargetIdle

class RedirectCheckJob(
    private val viewModel: DashboardViewModel,
    private val destination: RedirectTarget,
) {
    suspend operator fun invoke() {
        val homeState = viewModel.homeState
        homeState.value = homeState.requireValue().copy(showLoading = true)
        viewModel.firmwareUpdater.syncLegacyMods(true, SyncTargetIdle)
        val deviceRepository = viewModel.connectionProvider

        if (isConnected(deviceRepository.repositorySource, false) && !viewModel.isDuringPayment) {
            var target: RedirectTarget = destination
            // Targets other than FeatureKey are posted unchanged.
            if (destination !is FeatureKey) {
                Logger.debug(
                    "Redirect | skipped. Is fota on=${deviceRepository.repositorySource.isFotaOn}, " +
                        "during payment=${viewModel.isDuringPayment} "
                )
            } else {
                val features = ExperienceFeatures.getFeatures()
                // A feature counts as active when its stored entry maps to a model whose status
                // passes isCompleteState; a feature with no stored entry counts as inactive.
                val isFeatureActive = features
                    .filter { AppContainer.rentaNex.loadFeature(it.id)?.toModel()?.status?.isCompleteState() == true }
                    .any { it.id == destination.id }

                // Known but inactive features open the experience, unknown ones a fallback target
                target = if (features.any { it.id == destination.id }) {
                    // For example, a known id whose stored status is complete keeps the original
                    // FeatureKey, while a known id with no stored feature becomes FeatureId.
                    if (isFeatureActive) destination else FeatureId(destination.id)
                } else {
                    FeatureNotFound
                }
            }

            viewModel.navigationEvents.post(Redirect(target))
        }

        homeState.value = homeState.requireValue().copy(showLoading = false)
    }
}
