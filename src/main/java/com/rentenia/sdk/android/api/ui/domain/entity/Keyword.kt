/*
 * Fixed set of twenty-two keyword constants whose declaration order sets each ordinal, so
 * inserting an entry shifts the ordinal of every later keyword.
 */
package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * Available keywords for voice recognition
 */
enum class Keyword {
    ACCEPT,
    REJECT,
    VOLUME_UP,
    VOLUME_DOWN,
    NEXT,
    PREVIOUS,
    PLAY,
    PAUSE,
    TRANSPARENT_ON,
    TRANSPARENT_OFF,
    SPOTIFY,
    NOT_DETECTED,
    ALEXA,
    ASSISTANT,
    TAKE_PHOTO,
    ANC_ON,
    ANC_OFF,
    BASS_UP,
    BASS_DOWN,
    SPATIAL_OFF,
    SPATIAL_FIXED_TO_ROOM,
    SPATIAL_FIXED_TO_HEAD;
}
