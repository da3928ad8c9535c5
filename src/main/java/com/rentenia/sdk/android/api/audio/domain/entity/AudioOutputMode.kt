package com.rentenia.sdk.android.api.audio.domain.entity

/**
 * Audio output mode of the device. Constant names match the public AudioOutputMode (mapped by
 * name).
 */
enum class AudioOutputMode {
    NORMAL,
    HIFI
}
