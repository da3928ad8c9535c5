package com.rentenia.sdk.android.api.model.system

/**
 * How many sound icons (audio cues) the headset plays.
 */
enum class SoundIconMode {
    FULL,
    REDUCED
}
