package com.rentenia.sdk.android.api.fota.domain.entity

/**
 * Whether both earbuds (DUAL) or a single device (SINGLE) receive the firmware.
 */
enum class FotaTarget {
    DUAL,
    SINGLE
}
