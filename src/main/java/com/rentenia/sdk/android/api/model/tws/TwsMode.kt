package com.rentenia.sdk.android.api.model.tws

/**
 * Whether the true-wireless earbuds work alone or as a pair.
 */
enum class TwsMode {
    SINGLE,
    PAIR
}
