package com.rentenia.sdk.android.api.fota.domain.entity

/**
 * Why the update asks the user to act.
 */
enum class AlertReason {
    PUT_EARBUDS_IN_CHARGER_CASE
}
