package com.rentenia.sdk.android.api.model.config.attribute

/**
 * Names of the button commands the device supports.
 */
data class UiSupportedCommandsAttribute(val supportedCommands: List<String>) : FeatureAttribute
