package com.rentenia.sdk.android.api.model.gesture

/**
 * Head-motion gestures the headset recognises.
 */
enum class GEvents {
    NOD,
    SHAKE,
    LOOK_UP,
    LOOK_DOWN,
    LOOK_LEFT,
    LOOK_RIGHT,
    ROLL_LEFT,
    ROLL_RIGHT
}
