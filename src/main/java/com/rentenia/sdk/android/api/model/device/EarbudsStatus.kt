package com.rentenia.sdk.android.api.model.device

/**
 * Whether one earbud or both are connected.
 */
enum class EarbudsStatus {
    UNKNOWN,
    SINGLE,
    PAIR
}
