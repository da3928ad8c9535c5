/*
 * Fetches one paywall for an id, locale, country and tier, and copies the response into a
 * PaywallDetail, turning every manifest, preview and review entry into its app model type.
 */
package app.purchase

import app.model.PaywallDetail
import app.model.PaywallDetailManifest
import app.model.PaywallDetailPreview
import app.model.PaywallDetailRating

class PaywallDetailLoader(
    private val api: PurchaseRepository,
    private val paywallId: String,
    private val locale: String,
    private val country: String,
    private val tier: String
) {
    suspend fun load(): PaywallDetail {
        val paywallApi = api.paywallApiClient.get()
        val response = paywallApi.fetchPaywall(paywallId, locale, country, tier)
        // mapTo fills a new ArrayList for each list, so an empty list in the response gives an
        // empty list here.
        val manifest = response.manifest.mapTo(ArrayList()) { PaywallDetailManifest(it.description, it.iconUrl) }
        val preview = response.preview.mapTo(ArrayList()) { PaywallDetailPreview(it.audioUrl, it.imageUrl) }
        val reviews = response.review.mapTo(ArrayList()) { PaywallDetailRating(it.rating, it.comment) }
        // The arguments are positional, so their order must match the PaywallDetail constructor.
        return PaywallDetail(response.appId, response.bundleId, response.language, response.productName, response.title, response.subtitle, response.titleImageUrl, response.publisherImageURI, manifest, preview, reviews)
    }
}
