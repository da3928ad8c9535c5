package com.rentenia.sdk.android.api.model.config.attribute

/**
 * Low-latency mode can stay on permanently.
 */
object LowLatencySupportsPermanentModeAttribute : FeatureAttribute {
    override fun toString(): String = "LowLatencySupportsPermanentModeAttribute"
}
