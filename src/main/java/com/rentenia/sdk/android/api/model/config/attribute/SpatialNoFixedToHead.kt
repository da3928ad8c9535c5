package com.rentenia.sdk.android.api.model.config.attribute

/**
 * Spatial audio has no head-fixed mode.
 */
object SpatialNoFixedToHead : FeatureAttribute {
    override fun toString(): String = "SpatialNoFixedToHead"
}
