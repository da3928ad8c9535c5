package com.rentenia.sdk.android.api.model.config.attribute

import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.feature.DeviceFeatureType

/**
 * A firmware sub-feature declared in a configuration (as an attribute of its FEATURE entry).
 * [dynamic] sub-features are listed among the device's dynamic features.
 */
class SubFeature(
    id: String,
    name: String,
    override val type: DeviceFeatureType?,
    val dynamic: Boolean = true
) : ExtendedFeatureType(id, name, type), FeatureAttribute {

    override fun toString(): String = "SubFeature(id=$id, name=$name, type=$type, dynamic=$dynamic)"
}
