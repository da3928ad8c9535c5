/*
 * Models an on/off switch whose getName returns the lowercase constant name, such as "on".
 */
package com.rentenia.sdk.android.calibration.impl.entity

internal enum class State {
    ON, OFF;

    fun getName() = name.lowercase()
}
