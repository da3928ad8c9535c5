package com.rentenia.sdk.android.api.audio.data.common

/**
 * AT commands of the audio module. Templates with %s take their argument through
 * String.format; the others get ",<argument>" appended when they set a value.
 */
internal object ATCommand {
    private const val AUDIO = "AUDIO"

    const val AUDIO_ANC = "AT.$AUDIO=anc"
    const val AUDIO_TRANSPARENCY = "AT.$AUDIO=transparency"

    const val AUDIO_GET_ANC_FILTER = "AT.$AUDIO=ancfilter"
    const val AUDIO_CHANGE_ANC_FILTER = "AT.$AUDIO=ancfilter,%s"

    /** Transparency switched on while music is paused. */
    const val AUDIO_GET_ATON_PAUSE = "AT.$AUDIO=atonpause"
    const val AUDIO_CHANGE_ATON_PAUSE = "AT.$AUDIO=atonpause,%s"

    /** Transparency switched on during calls. */
    const val AUDIO_GET_ATON_CALL = "AT.$AUDIO=atoncall"
    const val AUDIO_CHANGE_ATON_CALL = "AT.$AUDIO=atoncall,%s"
}
