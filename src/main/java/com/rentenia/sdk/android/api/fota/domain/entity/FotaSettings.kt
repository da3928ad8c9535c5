package com.rentenia.sdk.android.api.fota.domain.entity

/**
 * Everything a FOTA provider needs to run an update. batteryThreshold is the lowest battery
 * level (percent) at which the update may start.
 */
data class FotaSettings(
    val sourceType: SourceType,
    val type: FotaType,
    val target: FotaTarget,
    val batteryThreshold: Int,
    val mode: FotaMode
)
