/*
 * Fetches one customer configuration through the repository's API and converts the response into
 * an ExperienceConfiguration. The map method makes a single suspending fetch and then builds every
 * part of the result from that response: the id, the category order, the bundles with their
 * product state and upgrade, the feedback metadata and the logos. Category ids are resolved with
 * ExperienceConfigRepository.categoryFromId. The upgrade's policy list is built by
 * mapPolicyModels, which adds default ALLOW records and removes any record that points back at the
 * upgrade itself.
 */
package app.experience

import app.appkit2.AppFeedbackMetadata
import app.appkit2.BundleConfig
import app.appkit2.DeviceFeedbackMetadata
import app.appkit2.DeviceLogoUrls
import app.appkit2.ExperienceConfiguration
import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.appkit2.FreeProductState
import app.appkit2.PayableProductState
import app.appkit2.PolicyRecord
import app.appkit2.Upgrade
import app.appkit2.CategoryOrder
import app.logging.Logger2
import app.plugins.PermissionMode
import app.util4.concat3
import com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response.ExperienceConfigurationPolicyRecordResponse

/**
 * The constructor values are passed to fetchConfig unchanged, with the fixed string "android"
 * between locale and appVersion, so their order must match that call.
 */
internal class ExperienceConfigMapper(
    private val configApi: ExperienceConfigRepository,
    private val appId: String,
    private val os: String,
    private val locale: String?,
    private val appVersion: String?,
) {

    /**
     * Suspends on the network fetch; any exception from the fetch or from the mapping below
     * reaches the caller, and no partial configuration is returned.
     */
    suspend fun map(): ExperienceConfiguration {
        val api = configApi.api
        val customerConfig =
            api
                .fetchConfig(appId, os, locale, "android", appVersion)

        // A null locale becomes an empty string, so concat3 always gets three non-null arguments.
        val localeString = locale ?: ""

        val id = concat3(
            customerConfig.appId,
            customerConfig.productId,
            localeString
        )

        val tier = customerConfig.tier

        val mappedEnabledUpgrades = customerConfig.categoryViewEnabled

        // Map the category order items
        val categoryOrderDbItems = customerConfig.categoryOrder
        // The size is only a capacity hint: the exact size when the source is a Collection,
        // otherwise 10. The loop still adds one entry for each item.
        val categoryOrders = ArrayList<CategoryOrder>(
            (categoryOrderDbItems as? Collection<*>)?.size ?: 10
        )
        for (categoryOrderDbItem in categoryOrderDbItems) {
            val category = ExperienceConfigRepository.categoryFromId(categoryOrderDbItem.categoryId)
            categoryOrders.add(
                CategoryOrder(
                    category,
                    categoryOrderDbItem.orderNumber
                )
            )
        }

        // Map bundles
        val bundleDbItems = customerConfig.bundles
        val bundles = ArrayList<BundleConfig>((bundleDbItems as? Collection<*>)?.size ?: 10)
        for (bundleDbItem in bundleDbItems) {
            val freeOfCharge = bundleDbItem.isFreeOfCharge
            // The match is exact and case-sensitive: "BOUGHT" counts as bought, while "bought", a
            // null status or any other status does not.
            val bought = when (bundleDbItem.status) {
                "ADDED", "BOUGHT", "SUBSCRIBED" -> true
                else -> false
            }

            // Determine product state
            val productState = if (freeOfCharge) {
                FreeProductState(bought)
            } else {
                PayableProductState(bought)
            }

            val bundleId = bundleDbItem.bundleId
            // This is true only for a bundle that is not free and not bought. A free bundle that
            // is not bought gives false.
            val upgradeEligible =
                !bundleDbItem.isFreeOfCharge &&
                    productState is PayableProductState &&
                    !productState.isBought

            // Only the first upgrade of a bundle is used
            val upgradeDbItems = bundleDbItem.upgrades.first()
            // first() throws NoSuchElementException when a bundle has no upgrades, and that aborts
            // the whole map call.
            val upgradeId = upgradeDbItems.upgradeId

            // This same ExperienceType is passed to mapPolicyModels as parentType, so policies
            // that name this upgrade are removed from its own list.
            val experienceType = ExperienceType(upgradeId)

            // Map upgrades
            val upgrade =
                Upgrade(
                    upgradeId,
                    experienceType,
                    upgradeDbItems.orderNumber,
                    mapPolicyModels(
                        upgradeDbItems.policy,
                        experienceType
                    ),
                    ExperienceConfigRepository.categoryFromId(upgradeDbItems.categoryId),
                    upgradeDbItems.bridaNix,
                    upgradeDbItems.isAudioApp ?: false
                )

            val addedAt = bundleDbItem.addedAt
            val requiredFwVersion = bundleDbItem.requiredFwVersion
            // Comparing with true makes a null flag count as not required.
            val loginRequired = bundleDbItem.isLoginRequired == true
            bundles.add(
                BundleConfig(
                    bundleId,
                    productState,
                    upgradeEligible,
                    loginRequired,
                    upgrade,
                    addedAt,
                    requiredFwVersion
                )
            )
        }

        val minimalFwVersion = customerConfig.minimalFwVersion
        val appFeedback = customerConfig.appFeedback
        // App feedback is required in the response. A null recipients list becomes an empty list.
        val feedback = AppFeedbackMetadata(
            appFeedback.enabled,
            appFeedback.email.subject,
            appFeedback.email.recipients.orEmpty()
        )
        // Device feedback and logos are optional, and each stays null when the response has none.
        val deviceFeedback =
            customerConfig.deviceFeedback?.let { deviceFeedback ->
                DeviceFeedbackMetadata(
                    deviceFeedback.enabled,
                    deviceFeedback.email.subject,
                    deviceFeedback.email.recipients.orEmpty()
                )
            }
        val renteniaVersion = customerConfig.renteniaVersion
        val logos =
            customerConfig.logos?.let { logos ->
                DeviceLogoUrls(
                    logos.brandImageUrl,
                    logos.zalmeMexImageUrl,
                    logos.earbudImageUrl,
                    logos.zalmeMexText
                )
            }

        return ExperienceConfiguration(
            id,
            customerConfig.productId,
            tier,
            mappedEnabledUpgrades,
            bundles,
            minimalFwVersion,
            categoryOrders,
            feedback,
            deviceFeedback,
            renteniaVersion,
            logos
        )
    }

    /**
     * Builds the policy list in three passes. First, it turns each response policy into a
     * PolicyRecord by matching its text to a PermissionMode, skipping any text that does not
     * match. Second, it adds an ALLOW record for each FeatureId whose type is not already listed.
     * Third, it removes every record whose id equals parentType's id. Duplicate policies in the
     * response are kept.
     */
    private fun mapPolicyModels(
        policies: List<ExperienceConfigurationPolicyRecordResponse>,
        parentType: ExperienceType
    ): MutableList<PolicyRecord> {
        val policyModels = ArrayList<PolicyRecord>()
        for (policyModel in policies) {
            val mapped =
                PermissionMode
                    .entries.firstOrNull {
                        // Both sides are lowercased and trimmed, so " Allow " matches a
                        // PermissionMode named ALLOW. The first matching entry in declaration
                        // order wins.
                        it.name.lowercase().trim() == policyModel.policy.lowercase().trim()
                    }?.let { PolicyRecord(ExperienceType(policyModel.upgradeId), it) }

            // Unmatched policies are only logged. They are left out of the result, not replaced by
            // a default.
            if (mapped == null) {
                Logger2.instance.warn("Unable to map ${policyModel.policy} to Policy.")
            }
            if (mapped != null) {
                policyModels.add(mapped)
            }
        }

        val mappedPolicies = ArrayList<PolicyRecord>()
        mappedPolicies.addAll(policyModels)

        // These defaults give ALLOW to every FeatureId that the response does not mention. A
        // policy that is mapped explicitly takes precedence over its default.
        val allowedFeatures =
            FeatureId.entries.map {
                PolicyRecord(ExperienceType(it.id), PermissionMode.ALLOW)
            }

        for (allowedFeature in allowedFeatures) {
            // The check uses ExperienceType equality against the list as it grows, so each missing
            // feature is added only once.
            val hasFeature = mappedPolicies.map { it.experienceType }.contains(allowedFeature.experienceType)

            if (!hasFeature) {
                mappedPolicies.add(allowedFeature)
            }
        }

        // The id comparison is case-sensitive. For example, with parent "U1", a record for "U1" is
        // dropped, even a default ALLOW one, while a record for "u1" is kept.
        return mappedPolicies.filter { !it.experienceType.id.equals(parentType.id, ignoreCase = false) }.toMutableList()
    }
}
