package com.rentenia.sdk.android.api.audio.domain.entity

/**
 * State of the feature
 */
enum class State{ON, OFF}
