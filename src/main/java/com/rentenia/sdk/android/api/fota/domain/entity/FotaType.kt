package com.rentenia.sdk.android.api.fota.domain.entity

/**
 * Kind of firmware update.
 */
enum class FotaType {
    SPECIAL_UPGRADE,
    TYPICAL
}
