/*
 * Two audio output modes, NORMAL and HIFI.
 */
package com.rentenia.sdk.android.api.model.audio

enum class AudioOutputMode{
    NORMAL,
    HIFI
}
