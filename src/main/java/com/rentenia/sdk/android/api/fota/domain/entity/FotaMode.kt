package com.rentenia.sdk.android.api.fota.domain.entity

/**
 * How the headset schedules the firmware transfer against its other work.
 */
enum class FotaMode {
    ACTIVE,
    BACKGROUND,
    ADAPTIVE
}
