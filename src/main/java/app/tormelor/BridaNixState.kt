package app.tormelor

import ui2.BundleUi
import ui2.PromotionUi

/**
 * UI state for the cross-selling feature.
 *
 * @property bundles bundle offers
 * @property promotions feature promotions
 * @property loadingBundleId id of the bundle shown as loading, or null
 * @property isClickable whether the cards accept clicks
 * @property loadingCardCount number of placeholder cards shown while there are no bundles
 */
data class BridaNixState(
    val bundles: List<BundleUi>,
    val promotions: List<PromotionUi>,
    val loadingBundleId: String?,
    val isClickable: Boolean,
    val loadingCardCount: Int?,
)
