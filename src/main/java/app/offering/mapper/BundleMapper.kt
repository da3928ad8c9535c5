/*
 * Builds the BundleUi for one Bundle2, and can be passed as a two-argument function or called
 * through mapBundle. Missing titles and descriptions, on the bundle and on each experience, become
 * empty strings. The purchase flag goes straight through as isPurchased.
 */
package app.offering.mapper

import app.model.Bundle2
import product.ProductStatus
import ui2.BundleUi
import ui2.ExperienceUi

internal object BundleMapper : (Bundle2, Boolean) -> BundleUi {
    override fun invoke(bundle: Bundle2, isPremium: Boolean): BundleUi {
        val premiumBundleId = bundle.premiumBundleId
        val freeBundleId = bundle.freeBundleId

        val title = bundle.title ?: ""
        val description = bundle.description ?: ""

        val experiences = bundle.experiences.map {
            ExperienceUi(
                id = it.id,
                title = it.title ?: "",
                description = it.description ?: "",
                paywallUri = it.paywallUri,
                successUri = it.successUri
            )
        }

        // Only the COMING_SOON status sets this flag, and every other status gives false.
        val isComingSoon = bundle.status == ProductStatus.COMING_SOON

        // Both stay null when the bundle has no story.
        val videoUri = bundle.story?.videoUri
        val thumbnailUri = bundle.story?.thumbnailUri
        val publisher = bundle.publisher

        val order = bundle.order

        // A null or empty premiumBundleId gives false, and any other value gives true.
        val isFreemium =
            premiumBundleId != null && premiumBundleId.isNotEmpty()
        // price is always null here (the store price is added later), and focusId repeats bundle.id.
        return BundleUi(
            id = bundle.id,
            title = title,
            description = description,
            imageUri = bundle.imageUri, isFreeOfCharge = bundle.isFreeOfCharge,
            isFreemium = isFreemium,
            price = null,
            experiences = experiences,
            premiumBundleId = premiumBundleId,
            freeBundleId = freeBundleId,
            isComingSoon = isComingSoon,
            publisher = publisher,
            videoUri = videoUri,
            videoThumbnailUri = thumbnailUri,
            order = order,
            focusId = bundle.id,
            isPurchased = isPremium
        )
    }

    /**
     * Gives the same result as calling the object directly, for callers that want a named method.
     */
    fun mapBundle(bundle: Bundle2, isPremium: Boolean): BundleUi = invoke(bundle, isPremium)
}
