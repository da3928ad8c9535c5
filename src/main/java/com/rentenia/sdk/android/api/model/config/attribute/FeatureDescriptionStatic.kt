package com.rentenia.sdk.android.api.model.config.attribute

/**
 * Marks a listed feature as coming from the device configuration.
 */
class FeatureDescriptionStatic : FeatureAttribute {
    override fun equals(other: Any?): Boolean = other is FeatureDescriptionStatic
    override fun hashCode(): Int = javaClass.hashCode()
    override fun toString(): String = "FeatureDescriptionStatic"
}
