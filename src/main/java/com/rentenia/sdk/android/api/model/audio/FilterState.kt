/*
 * Holds a State and a filter number, default 1, that ignores writes while the state is OFF.
 */
package com.rentenia.sdk.android.api.model.audio

import com.rentenia.sdk.android.api.model.common.State

data class FilterState (
    var state: State
){
    var filter: Int = 1
        set(value) = if (state == State.OFF) {} else {
            field = value
        }
}
