/*
 * getName lowercases the constant, so HEADSET yields "headset" and LEFT yields "left".
 */
package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * Available Headset sides
 */
enum class Side {
    LEFT,
    RIGHT,
    HEADSET;

    fun getName() : String = name.lowercase()
}
