package com.rentenia.sdk.android.api.model.config

import com.rentenia.sdk.android.api.model.config.attribute.FeatureAttribute
import com.rentenia.sdk.android.api.model.feature.DeviceFeatureType

/**
 * A feature listed by the feature API: static ones from the configuration, dynamic ones reported
 * by the device.
 */
data class ExtendedFeature(
    override val name: String,
    val featureId: String,
    override val type: DeviceFeatureType? = null,
    override val attributes: List<FeatureAttribute> = emptyList()
) : ExtendedFeatureType(featureId, name, type, attributes)
