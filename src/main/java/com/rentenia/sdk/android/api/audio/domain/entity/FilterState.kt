package com.rentenia.sdk.android.api.audio.domain.entity

/**
 * On/off state of a filter feature and the number of the selected filter.
 */
data class FilterState(
    var state: State
) {
    /**
     * Defaults to 1, and writes are ignored while state is OFF.
     */
    var filter: Int = 1
        set(value) = if (state == State.OFF) {} else {
            field = value
        }
}
