/*
 * Fetches the offering for a model name, locale and variant through the Provider held as holder's
 * primary.
 */
package voice.engine

import app.dispatch3.Dispatcher

internal class ModelLoader(
    private val holder: Dispatcher,
    private val modelName: String,
    private val locale: String,
    private val variant: String
) {
    suspend operator fun invoke() = (holder.primary as javax.inject.Provider<app.offering.api.OfferingApi>).get().fetchOffering(modelName, locale, variant)
}
