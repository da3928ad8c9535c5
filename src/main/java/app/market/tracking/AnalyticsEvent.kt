/*
 * Wraps an analytics event name with a mutable parameter map. The secondary constructor builds the
 * tile-open event from tile data, one fixed key per argument.
 */
package app.market.tracking

import access.ActionType

internal class AnalyticsEvent(
    val name: String,
    var params: Map<String, Any?>
) {
    /**
     * Null featureName or publisherName stays in the map as a null value. The action type
     * contributes its param property, not the enum itself.
     */
    constructor(
        featureId: String,
        bundleId: String,
        order: Int,
        featureName: String?,
        featureActionType: ActionType,
        publisherName: String?,
        marketVersion: String
    ) :
            this(
                name = "market_app_tile_open",
                params = mapOf(
                    "market_app_feature_id" to featureId,
                    "market_app_bundle_id" to bundleId,
                    "market_order_id" to order,
                    "market_app_name" to featureName,
                    "market_app_action_type" to featureActionType.param,
                    "market_app_publisher" to publisherName,
                    "market_version" to marketVersion
                )
            )
}
