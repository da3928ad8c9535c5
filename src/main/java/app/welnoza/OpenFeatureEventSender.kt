package app.welnoza

import agent.AudioAppManifest
import appkit.BaseDeviceControl
import app.appkit2.FreeProductState
import app.di12.AppContainer
import app.logging.Logger2
import app.util5.CommonUtils

internal suspend fun RentaNexViewModel.openFeatureEvents(audioAppManifest: AudioAppManifest) {
    try {
        val audioAppsFeatures = AppContainer.audioAppsService.loadFeatures()
        // Returns silently, sending no event, when no loaded feature matches featureId or toModel
        // yields null.
        val audioAppFeature = audioAppsFeatures.firstOrNull { it.id == featureId } ?: return
        val audioApp = audioAppFeature.toModel() ?: return

        AppContainer.audioAppsService.dispatchEvent(
            CommonUtils.featureOpenEvent(
                featureName = audioAppManifest.ui.name,
                deviceConnected = true,
                featureId = featureId,
                productType = if (audioApp.status is FreeProductState) BaseDeviceControl.FREE else BaseDeviceControl.ONE_TIME_PURCHASE,
                errorCode = null,
                firstTime = audioApp.addedAt.isEmpty()
            )
        )
    } catch (e: Exception) {
        // Exceptions are logged and not rethrown, so the caller never sees them.
        Logger2.instance.errorWithCause("AAK | RentaNexViewModel | Error sending open feature events", e)
    }
}
