/*
 * Loads the audio-app features, finds the one whose id equals the view model's featureId, converts
 * it to a model and dispatches a feature-open event built from that model and the manifest's
 * title. Any Exception is logged and not rethrown.
 */
package app.welnoza

import agent.AudioAppManifest
import app.appkit2.PricingModel
import app.appkit2.FreeProductState
import app.di12.AppContainer
import app.logging.Logger2
import app.events.featureOpenEvent

internal suspend fun RentaNexViewModel.openFeatureEvents(audioAppManifest: AudioAppManifest) {
    try {
        val audioAppsFeatures = AppContainer.audioAppsService.loadFeatures()
        // A missing feature, or a null model on the next line, ends the call without sending an
        // event.
        val audioAppFeature = audioAppsFeatures.firstOrNull { it.id == featureId } ?: return
        val audioApp = audioAppFeature.toModel() ?: return

        AppContainer.audioAppsService.dispatchEvent(
            featureOpenEvent(
                toggleType = audioAppManifest.ui.title,
                enabled = true,
                featureId = featureId,
                pricingModel = if (audioApp.status is FreeProductState) PricingModel.FREE else PricingModel.ONE_TIME_PURCHASE,
                isFromAIMode = null,
                isUnlocked = audioApp.addedAt.isEmpty()
            )
        )
    } catch (e: Exception) {
        Logger2.instance.errorWithCause("AAK | RentaNexViewModel | Error sending open feature events", e)
    }
}
