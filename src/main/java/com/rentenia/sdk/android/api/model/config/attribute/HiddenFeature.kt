package com.rentenia.sdk.android.api.model.config.attribute

/**
 * The feature is left out of the public feature list.
 */
object HiddenFeature : FeatureAttribute {
    override fun toString(): String = "HiddenFeature"
}
