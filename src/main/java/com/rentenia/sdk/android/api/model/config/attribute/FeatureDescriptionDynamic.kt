package com.rentenia.sdk.android.api.model.config.attribute

/**
 * Marks a listed feature as reported by the device at run time.
 */
class FeatureDescriptionDynamic : FeatureAttribute {
    override fun equals(other: Any?): Boolean = other is FeatureDescriptionDynamic
    override fun hashCode(): Int = javaClass.hashCode()
    override fun toString(): String = "FeatureDescriptionDynamic"
}
