package com.rentenia.sdk.android.api.model.feature

/**
 * Side of an earbud; OTHER for a single-piece device.
 */
enum class Gender {
    LEFT,
    RIGHT,
    OTHER
}
