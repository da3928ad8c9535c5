package com.rentenia.sdk.android.api.model.config.attribute

/**
 * Maps the names of button keys to the names the device uses for them on the wire.
 */
data class UiKeymapAttribute(val values: Map<String, String>) : FeatureAttribute
