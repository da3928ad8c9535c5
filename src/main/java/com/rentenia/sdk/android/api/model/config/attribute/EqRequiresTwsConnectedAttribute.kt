package com.rentenia.sdk.android.api.model.config.attribute

/**
 * The equalizer can be changed only while both earbuds are connected.
 */
object EqRequiresTwsConnectedAttribute : FeatureAttribute {
    override fun toString(): String = "EqRequiresTwsConnectedAttribute"
}
