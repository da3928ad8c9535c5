package com.rentenia.sdk.android.api.model.config.attribute

/**
 * The device gives no default button assignments.
 */
object UiNoDefaultInfo : FeatureAttribute {
    override fun toString(): String = "UiNoDefaultInfo"
}
