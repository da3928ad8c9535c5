/*
 * Collects a product's experience setup: identifiers and tier, a category-view flag, optional
 * bundled experiences and category orders, firmware and platform versions, app and device feedback
 * metadata, and optional logos. Equality and hash run over all eleven fields, and nested values
 * such as DeviceFeedbackMetadata, CategoryOrder and DeviceLogoUrls bring their own field-by-field
 * equality.
 */
package app.appkit2

class ExperienceConfiguration(
        val id: String,
        val productId: String,
        val tier: String,
        val categoryViewEnabled: Boolean,
        val bundles: List<BundledExperience>?,
        val minimalFwVersion: String,
        val categories: List<CategoryOrder>?,
        val appFeedbackMetadata: AppFeedbackMetadata,
        val deviceFeedbackMetadata: DeviceFeedbackMetadata?,
        val platformVersion: String?,
        val logos: DeviceLogoUrls?) {
    /**
     * Folds the eleven fields in declaration order with factor 31; each null optional field adds
     * 0, so a missing list and a missing logo set still give a stable hash.
     */
    override fun hashCode() = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * id.hashCode() + productId.hashCode()) + tier.hashCode()) + categoryViewEnabled.hashCode()) + (bundles?.hashCode() ?: 0)) + minimalFwVersion.hashCode()) + (categories?.hashCode() ?: 0)) + appFeedbackMetadata.hashCode()) + (deviceFeedbackMetadata?.hashCode() ?: 0)) + (platformVersion?.hashCode() ?: 0)) + (logos?.hashCode() ?: 0)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExperienceConfiguration) return false
        if (id != other.id) return false
        if (productId != other.productId) return false
        if (tier != other.tier) return false
        if (categoryViewEnabled != other.categoryViewEnabled) return false
        // Bundle and category lists compare in order, so reordering categories yields a different
        // configuration, and null differs from an empty list.
        if (bundles != other.bundles) return false
        if (minimalFwVersion != other.minimalFwVersion) return false
        if (categories != other.categories) return false
        if (appFeedbackMetadata != other.appFeedbackMetadata) return false
        // Device feedback metadata and logos are nullable, unlike appFeedbackMetadata; null
        // matches only null.
        if (deviceFeedbackMetadata != other.deviceFeedbackMetadata) return false
        if (platformVersion != other.platformVersion) return false
        if (logos != other.logos) return false
        return true
    }
    override fun toString() = "ExperienceConfiguration(id=$id, productId=$productId, tier=$tier, categoryViewEnabled=$categoryViewEnabled, bundles=$bundles, minimalFwVersion=$minimalFwVersion, categories=$categories, appFeedbackMetadata=$appFeedbackMetadata, deviceFeedbackMetadata=$deviceFeedbackMetadata, platformVersion=$platformVersion, logos=$logos)"
}
