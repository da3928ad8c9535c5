package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * Button gestures; the names match the public model so mappers convert by name.
 */
enum class Gesture {
    UP,
    CLICK,
    CLICK2,
    CLICK3,
    CLICK4,
    HOLD,
    HOLD2,
    HOLD3,
    CLICK_HOLD,
    CLICK2_HOLD,
    HOLDN,
    DOWN,
    HOLD_UP,
    HOLD2_UP,
    HOLD3_UP,
    CLICK_HOLD_UP
}
