/*
 * Insertion modes; only AUTO and AUTO_FAKE map to a State.
 */
package com.rentenia.sdk.android.wear.domain.entity

enum class InsertionMode {
    INSERTION_MODE_UNKNOWN,
    INSERTION_MODE_AUTO,
    INSERTION_MODE_AUTO_FAKE,
    INSERTION_FORCED
}
