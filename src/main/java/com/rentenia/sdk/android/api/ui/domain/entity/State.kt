/*
 * getName lowercases the constant name, mapping ON to "on" and OFF to "off".
 */
package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * Enabled/disabled state
 */
enum class State {
    ON,
    OFF;

    fun getName() : String = name.lowercase()
}
