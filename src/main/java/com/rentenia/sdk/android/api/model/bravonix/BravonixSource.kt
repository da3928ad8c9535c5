package com.rentenia.sdk.android.api.model.bravonix

/**
 * An LE-audio broadcast source found by the headset: its name, address, signal strength, the
 * subgroup it is tuned to (null when none) and whether it is encrypted.
 */
data class BravonixSource(
    val name: String,
    val addr: String,
    val rssi: Int,
    val activeSubgroupId: String?,
    val isEncrypted: Boolean
)
