package com.rentenia.sdk.android.api.model.config.attribute

/**
 * Names of the device's factory equalizer presets, by preset index.
 */
data class EqPresetNamesAttribute(val presetNames: Map<Int, String>) : FeatureAttribute
