/*
 * Finds the spatial audio experience by feature id in the app kit, builds a feature-open event
 * from its model and registers that event with the kit. A missing experience, or a null model or
 * event, registers nothing.
 */
package app.dialog

import app.appkit2.FreeProductState
import app.appkit2.PricingModel
import app.di12.AppContainer
import app.events.featureOpenEvent

object FeatureActivator {
    suspend fun run() {
        val plugin = AppContainer.appKit.experiences().firstOrNull {
            it.id == "spatial.fw.feature.rentenia.com"
        }
        plugin?.toModel()
            ?.let { model ->
                featureOpenEvent(
                    "spatial-audio",
                    true,
                    "spatial.fw.feature.rentenia.com",
                    if (model.status is FreeProductState) {
                        PricingModel.FREE
                    } else {
                        PricingModel.ONE_TIME_PURCHASE
                    },
                    null,
                    model.addedAt.isEmpty()
                )
            }?.let {
                AppContainer.appKit.registerObserver(it)
            }
    }
}
