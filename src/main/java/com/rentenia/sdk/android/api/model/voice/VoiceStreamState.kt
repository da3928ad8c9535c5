/*
 * Enumerates the states a voice stream can report, including failure.
 */
package com.rentenia.sdk.android.api.model.voice

enum class VoiceStreamState {
    ACTIVATED,
    DEACTIVATED,
    FAILED,
    SWVAD,
    HWVAD
}
