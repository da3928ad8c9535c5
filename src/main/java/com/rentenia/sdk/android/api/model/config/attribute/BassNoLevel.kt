package com.rentenia.sdk.android.api.model.config.attribute

/**
 * Bass can be switched on and off but its level can't be set.
 */
object BassNoLevel : FeatureAttribute {
    override fun toString(): String = "BassNoLevel"
}
