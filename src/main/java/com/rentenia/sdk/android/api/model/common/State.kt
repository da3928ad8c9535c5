/*
 * Two-valued on/off switch; isOn is true only for ON.
 */
package com.rentenia.sdk.android.api.model.common

enum class State {
    ON, OFF;

    val isOn: Boolean
        get() = this == ON

}
