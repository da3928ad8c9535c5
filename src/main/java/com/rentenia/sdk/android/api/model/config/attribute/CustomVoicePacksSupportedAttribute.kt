package com.rentenia.sdk.android.api.model.config.attribute

/**
 * The device accepts custom voice-prompt packs.
 */
object CustomVoicePacksSupportedAttribute : FeatureAttribute {
    override fun toString(): String = "CustomVoicePacksSupportedAttribute"
}
