package com.rentenia.sdk.android.api.model.device

/**
 * Battery levels in percent; [UNAVAILABLE] where a level is unknown. Earbuds report [left] and
 * [right], single-piece devices [single].
 */
data class BatteryStatus(
    val left: Int = UNAVAILABLE,
    val right: Int = UNAVAILABLE,
    val single: Int = UNAVAILABLE
) {
    companion object {
        const val UNAVAILABLE = -1
    }
}
