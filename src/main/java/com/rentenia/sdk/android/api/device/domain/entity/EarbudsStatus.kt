package com.rentenia.sdk.android.api.device.domain.entity

/**
 * Unlike TwsMode, this adds an UNKNOWN state besides SINGLE and PAIR.
 */
enum class EarbudsStatus {
    UNKNOWN,
    /* Connected one earbud only */
    SINGLE,
    /* Connected pair of earbuds */
    PAIR
}
