package com.rentenia.sdk.android.api.model.config.attribute

/**
 * Names of the noise-control (ANC / transparency) button commands the device supports.
 */
data class UiSupportedAncAtCommandsAttribute(val ancAtCommands: List<String>) : FeatureAttribute
