/*
 * Gives each operating mode a fixed integer, from 0 for NORMAL up to 3 for VERY_AGGRESSIVE.
 */
package com.renronor.vad.webrtc.config

/**
 *  WebRTCVad operating mode.
 */

@Suppress("MagicNumber")
public enum class Mode(public val value: Int) {
    NORMAL(0),
    LOW_BITRATE(1),
    AGGRESSIVE(2),
    VERY_AGGRESSIVE(3)
}
