package com.rentenia.sdk.android.api.model.device

/**
 * The headset's Bluetooth name.
 */
data class DeviceName(val name: String)
