/*
 * Hearing mode change carrying an optional gain that is shared by every use of each constant.
 */
package com.rentenia.sdk.android.api.model.audio

enum class HearingChange{
    ANC,
    TRANSPARENCY,
    OFF;

    private var _gain: Float? = null

    var gain: Float?
        get() = _gain
        set(value) {
            // A non-null gain on OFF throws IllegalStateException, while null is always accepted.
            if (value != null && this == OFF) {
                error("gain incompatible with current state")
            } else {
                _gain = value
            }
        }

    override fun toString(): String = "$name (gain=$gain)"

}
