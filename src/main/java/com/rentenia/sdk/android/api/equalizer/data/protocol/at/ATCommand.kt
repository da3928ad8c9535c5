/*
 * Holds the AT command strings for reading and setting the track-info audio mode, plus the error
 * texts for failed exchanges.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.at

object ATCommand {
    const val UIAUDIO = "UIAUDIO"
    const val TRACK_INFO = "trackinfo"
    const val AUDIO_GET_TRACK_INFO = "AT.$UIAUDIO=$TRACK_INFO"
    /**
     * The %s is filled by String.format with the state word "on" or "off".
     */
    const val AUDIO_SET_TRACK_INFO = "AT.$UIAUDIO=$TRACK_INFO,%s"
    const val ERROR_GET_AUTOMATIC_EQ_STATE = "Cannot get automatic EQ state"
    const val ERROR_SET_AUTOMATIC_EQ_STATE = "Cannot set automatic EQ state"
}
