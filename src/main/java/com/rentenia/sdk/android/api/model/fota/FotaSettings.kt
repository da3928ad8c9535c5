package com.rentenia.sdk.android.api.model.fota

/**
 * Settings of a firmware update: the image source, transfer mode, target, update type and the
 * battery level (percent) the device needs to start.
 */
data class FotaSettings(
    val sourceType: SourceType,
    val mode: FotaMode,
    val target: FotaTarget,
    val type: FotaType,
    val batteryThreshold: Int
)
