package com.rentenia.sdk.android.api.model.voice

/**
 * Describes different voice recording modes.
 */
enum class VoiceMode {
    /**
     * Voice recorded entirely.
     */
    ALL,

    /**
     * Only activated voice records.
     */
    GESTURE,

    /**
     * Only detected by voice activity detection records.
     */
    VAD,

    /**
     * All gesture activators are inactive but voice records still available.
     */
    NONE
}
