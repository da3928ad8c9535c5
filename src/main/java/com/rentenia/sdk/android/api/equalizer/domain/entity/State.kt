package com.rentenia.sdk.android.api.equalizer.domain.entity

/**
 * On/off state of the equalizer (or of automatic EQ) as the data layer reports it. Names match
 * the public model.common.State (StateMapper maps by name).
 */
enum class State {
    ON,
    OFF
}
