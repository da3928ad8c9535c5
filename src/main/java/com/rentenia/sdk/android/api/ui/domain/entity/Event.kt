package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * Head and wear events; the names match the public model so mappers convert by name.
 */
enum class Event {
    HEAD_NOD,
    HEAD_SHAKE,
    HEAD_ROLL_LEFT,
    HEAD_ROLL_RIGHT,
    HEAD_LOOK_UP,
    HEAD_LOOK_LEVEL,
    HEAD_LOOK_DOWN,
    HEAD_LOOK_LEFT,
    HEAD_LOOK_RIGHT,
    SEQUENCE1,
    OUTSIDE,
    INSERTED,
    IN_CHARGER,
    SINGLE_MODE,
    PAIR_MODE,
    POWER_ON,
    POWER_OFF,
    SCROLL_FWD,
    SCROLL_BCK
}
