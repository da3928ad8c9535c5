/*
 * Battery levels for left, right and single units, where any omitted value defaults to
 * UNAVAILABLE, which is -1.
 */
package com.rentenia.sdk.android.api.device.domain.entity

data class BatteryStatus(
    val left: Int = UNAVAILABLE,
    val right: Int = UNAVAILABLE,
    val single: Int = UNAVAILABLE
) {
    companion object {
        const val UNAVAILABLE = -1
    }
}
