package com.rentenia.sdk.android.api.audio.domain.entity

/**
 * To be used with ANC or Transparency mode: indicates in which direction the last change was performed.
 * All values are fractions=1:
 *  - [NONE] means there wasn't any change yet.
 *  - [OFF] means changed to OFF.
 *  - [ANC] means changed to ANC.
 *  - [TRANSPARENCY] min/max value is 0/1
  */
sealed class HearingChange(val gain: Float? = null) {
    data object NONE : HearingChange(null)
    data object OFF : HearingChange(null)
    /**
     * ANC passes its optional gain to [gain]; it stays null when omitted, as for NONE and OFF.
     */
    data class ANC(private val gainValue:Float? = null) : HearingChange(gainValue)
    data class TRANSPARENCY(private val gainValue: Float? = null) : HearingChange(gainValue)
}
