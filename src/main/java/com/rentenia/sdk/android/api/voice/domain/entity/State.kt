/*
 * Two-valued state that IVoiceDataProvider.getVoiceState reads from the device.
 */
package com.rentenia.sdk.android.api.voice.domain.entity

enum class State {
    ON, OFF
}
