package com.rentenia.sdk.android.api.model.device

/**
 * Battery levels in percent; [UNAVAILABLE] where a level is unknown. Earbuds report [left] and
 * [right] (and their charging [case] where it reports one), single-piece devices [single].
 */
data class BatteryStatus(
    val left: Int = UNAVAILABLE,
    val right: Int = UNAVAILABLE,
    val single: Int = UNAVAILABLE,
    val case: Int = UNAVAILABLE
) {
    companion object {
        const val UNAVAILABLE = -1
    }
}
