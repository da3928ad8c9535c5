package com.rentenia.sdk.android.api.device.domain.entity

/**
 * Represents possible device gender.
 */
enum class Gender {
    LEFT,
    RIGHT,
    /**
     * OTHER is DeviceInfo's default genderEnum, so it also covers an unreported gender.
     */
    OTHER
}
