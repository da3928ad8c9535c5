package com.rentenia.sdk.android.api.model.config.attribute

/**
 * The feature works only while audio is streaming.
 */
object ActiveAudioStreamRequiredAttribute : FeatureAttribute {
    override fun toString(): String = "ActiveAudioStreamRequiredAttribute"
}
