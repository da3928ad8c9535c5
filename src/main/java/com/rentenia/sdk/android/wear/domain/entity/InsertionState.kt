/*
 * Insertion states; UNKNOWN has no State and makes InsertionStateMapper throw.
 */
package com.rentenia.sdk.android.wear.domain.entity

enum class InsertionState {
    INSERTION_STATE_UNKNOWN,
    INSERTION_STATE_INSERTED,
    INSERTION_STATE_OUTSIDE
}
