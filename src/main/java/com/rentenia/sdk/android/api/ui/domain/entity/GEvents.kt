package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * Head gestures the headset can detect; the names match the public model so mappers convert by
 * name.
 */
enum class GEvents {
    NOD,
    SHAKE,
    LOOK_UP,
    LOOK_DOWN,
    ROLL_LEFT,
    ROLL_RIGHT,
    LOOK_LEFT,
    LOOK_RIGHT;

    /**
     * Lowercases without regard to locale, e.g. LOOK_UP becomes "look_up".
     */
    fun getName(): String = name.lowercase()
}
