/*
 * Collects the string constants for the AT voice protocol: command templates sent to the device,
 * the response keywords UIAUDIO and UIVOICE with the actions start and stop, and the error texts
 * that AtVoiceRequestProvider passes to handleResponse when a reply cannot be interpreted.
 */
package com.rentenia.sdk.android.api.voice.data.at

/**
 * Helper object to hold AT voice commands.
 */
internal object ATCommand {
    /**
     * Templates ending in %s take exactly one argument through String.format; for example
     * SET_UIVOICE_MODE with gesture becomes AT.UIVOICE=mode,gesture, as setVoiceModeRequest builds
     * it.
     */
    const val SPP_UPDATE: String = "AT.UIAUDIO=spp,%s"
    const val ENABLE_COMPRESSION: String = "AT.UIAUDIO=compression,%s"
    const val STOP_VOICE_CAPTURE: String = "AT.UIVOICE=stop"
    const val ENABLE_VOICE_CAPTURE: String = "AT.UIVOICE=enable"
    const val DISABLE_VOICE_CAPTURE: String = "AT.UIVOICE=disable"
    const val START_VOICE_CAPTURE: String = "AT.UIVOICE=start,%s"
    const val SET_UIVOICE_MODE: String = "AT.UIVOICE=mode,%s"
    /**
     * Differs from SET_UIVOICE_MODE only by having no value after mode; getVoiceModeRequest sends
     * it unformatted.
     */
    const val GET_UIVOICE_MODE: String = "AT.UIVOICE=mode"
    const val PTT: String = "AT.REMOTE=ptt"
    const val UIVOICE_STATE: String = "AT.UIVOICE?"

    const val UIAUDIO: String = "UIAUDIO"
    const val UIVOICE: String = "UIVOICE"
    private const val REMOTE_STATE: String = "REMOTE"

    const val STOP: String = "stop"
    const val START: String = "start"

    const val ERROR_STOP_VOICE_CAPTURE: String = "Cannot stop voice capture"
    const val ERROR_ENABLE_VOICE_CAPTURE: String = "Cannot enable voice capture"
    const val ERROR_DISABLE_VOICE_CAPTURE: String = "Cannot disable voice capture"
    const val ERROR_START_VOICE_CAPTURE: String = "Cannot start voice capture"
    const val ERROR_ENABLE_COMPRESSION: String = "Cannot update compression"
    const val ERROR_ENABLE_SPP_START: String = "Cannot update SPP streaming"
    const val ERROR_FAILED_TO_SET_VOICE_MODE: String = "Cannot set voice mode"
    const val ERROR_FAILED_TO_GET_VOICE_MODE: String = "Cannot get voice mode"
    const val ERROR_FAILED_TO_SET_PTT: String = "Cannot set PTT state"
    const val ERROR_FAILED_TO_GET_VOICE_STATE: String = "Cannot get voice state"
}
