/*
 * Four voice modes that IVoiceDataProvider reads from and writes to the device.
 */
package com.rentenia.sdk.android.api.voice.domain.entity

enum class VoiceMode {
    ALL,
    GESTURE,
    VAD,
    NONE
}
