/*
 * Three hearing modes: ANC, transparency and off.
 */
package com.rentenia.sdk.android.api.model.audio

enum class HearingMode {
    ANC,
    TRANSPARENCY,
    OFF
}
