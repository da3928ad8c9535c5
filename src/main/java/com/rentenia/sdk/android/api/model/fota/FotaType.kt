package com.rentenia.sdk.android.api.model.fota

/**
 * Kind of firmware update.
 */
enum class FotaType {
    SPECIAL_UPGRADE,
    TYPICAL
}
