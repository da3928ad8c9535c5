/*
 * Holds the AT mode command vocabulary shared by the AT request providers: parameter keywords,
 * command name parts, error texts and command templates. Templates are built at compile time by
 * string templating from the name constants, and the %s placeholders left in them are filled later
 * with String.format by the providers. The keyword and action strings are plain values that
 * providers compare with or splice into the command text.
 */
package com.rentenia.sdk.android.api.ui.data.at

/**
 * List of all at commands that can be used to communicate with ear piece in "at mode"
 */
internal object ATCommand {
    /**
     * Keywords
     */
    const val ENABLE = "enable"
    /**
     * ENABLE and DISABLE are filled into the volume gesture and single side mode templates, chosen
     * by whether the requested State is ON.
     */
    const val DISABLE: String = "disable"

    /**
     * START and STOP are the values filled into UI_IMU_CHANGE to begin or end a calibration run.
     */
    const val START = "start"
    const val STOP = "stop"

    /**
     * Actions
     * */
    const val NOTIFY = "notify"
    const val PAIR = "pair"


    /**
     * These names make up the command prefixes after "AT."; UIGESTURE and VOLUMEGESTURE are
     * private, so other code reaches them only through the templates below.
     */
    const val UI = "UI"
    private const val UIGESTURE: String = "UIGESTURE"
    private const val VOLUMEGESTURE: String = "VOLUMEGESTURE"
    const val IMU: String = "IMU"

    /**
     * Error texts are passed to handleResponse by the providers, one per kind of reply being
     * parsed.
     */
    const val ERROR_INJECT_KEYWORD = "Keyword is not known or not ready to be injected"
    const val ERROR_INVOKE_COMMAND = "Command is not known or not ready to be invoked"
    const val ERROR_ENABLE_NOTIFICATIONS = "Cannot enable notifications"
    const val ERROR_UI_CONTROLS_SET = "Device audio ui controls is not updated"
    const val ERROR_GESTURES_SET = "Device gestures is not updated"
    const val ERROR_GESTURES_INFO = "Device head gestures info is not available"
    const val ERROR_GESTURES_ENABLED = "Device gestures status is undefined"
    const val ERROR_GETTING_COMMAND_UI = "Cannot get UI command"
    const val ERROR_UPDATING_UI_COMMAND = "Cannot update UI command"
    const val ERROR_GETTING_SINGLE_SIDE_MODE = "Cannot get single side mode"
    const val ERROR_UPDATING_SINGLE_SIDE_MODE = "Cannot update single side mode"
    const val ERROR_READING_GESTURE_CALIBRATION_STATE = "Cannot read gesture calibration state"
    const val ERROR_UPDATING_GESTURE_CALIBRATION_STATE = "Cannot update gesture calibration state"
    const val ERROR_RESET_GESTURE_STATE = "Cannot reset calibration"
    const val RESPONSE_FOR_THE_WRONG_DATA = "The response is not for the right data"

    /**
     * GET, USED and DEFAULT are spliced into UI_GET, UI_USED and UI_DEFAULT; STATE is filled into
     * SINGLE_SIDE_MODE when its status is read.
     */
    const val GET: String = "get"
    const val STATE: String = "state"
    const val USED: String = "used"
    const val DEFAULT: String = "default"

    // Commands
    const val UI_INFO: String = "AT.$UI=info"
    /**
     * Each %s takes one format argument in order, for example UI_GET.format("a", "b") gives
     * "AT.UI=get,a,b".
     */
    const val UI_GET = "AT.$UI=$GET,%s,%s"
    const val UI_SET = "AT.$UI=set,%s,%s"
    const val UI_INVOKE: String = "AT.$UI=invoke,%s"
    const val UI_INJECT = "AT.$UI=inject,%s"
    const val UI_USED = "AT.$UI=$USED,%s,%s"
    const val UI_DEFAULT = "AT.$UI=$DEFAULT,%s,%s"
    const val NOTIFY_COMMAND = "AT.$UI=$NOTIFY,%s"
    /**
     * Takes the gesture name, then the action text after the colon, then the state after the
     * comma.
     */
    const val UI_GESTURE_SET = "AT.$UIGESTURE=%s:%s,%s"
    const val UI_GESTURE_GET_ALL = "AT.$UIGESTURE?"
    const val UI_GESTURE_GET = "AT.$UIGESTURE=head"
    const val UI_GESTURE_ENABLE = "AT.$UIGESTURE=head,%s"
    const val UI_VOLUMEGESTURE_GET = "AT.$VOLUMEGESTURE?"
    const val UI_VOLUMEGESTURE_SET = "AT.$VOLUMEGESTURE=%s"
    const val UI_IMU_READ = "AT.$IMU=calibration"
    const val UI_IMU_CHANGE = "AT.$IMU=calibration,%s"
    const val UI_GESTURE_RESET = "AT.$IMU=calibration,reset"
    /**
     * Kept private so that only the full SINGLE_SIDE_MODE template, "AT.UI=single_side_mode,%s",
     * is visible to callers.
     */
    private const val SINGLE_MODE = "single_side_mode,%s"
    const val SINGLE_SIDE_MODE = "AT.$UI=$SINGLE_MODE"

    // Keywords
    const val KEYWORD_NOT_DETECTED = ""
    const val KEYWORD_PLAY: String = "keyword_play"
    const val KEYWORD_PAUSE: String = "keyword_pause"
    const val KEYWORD_NEXT: String = "keyword_next"
    const val KEYWORD_PREVIOUS: String = "keyword_prev"
    const val KEYWORD_VOLUME_DOWN: String = "keyword_vol_down"
    const val KEYWORD_VOLUME_UP: String = "keyword_vol_up"
    const val KEYWORD_ACCEPT: String = "keyword_accept"
    const val KEYWORD_REJECT: String = "keyword_reject"
    const val KEYWORD_TRANSPARENT_ON: String = "keyword_at_on"
    const val KEYWORD_TRANSPARENT_OFF: String = "keyword_at_off"
    const val KEYWORD_ANC_ON: String = "keyword_anc_on"
    const val KEYWORD_ANC_OFF: String = "keyword_anc_off"
    const val KEYWORD_ASSISTANT: String = "keyword_assistant"
    const val KEYWORD_ALEXA: String = "keyword_assistant"
    const val KEYWORD_TAKE_PHOTO: String = "keyword_photo"
    const val KEYWORD_SPOTIFY: String = "keyword_spotify"
    const val KEYWORD_SPATIAL_OFF: String = "keyword_spatial_off"
    const val KEYWORD_SPATIAL_FIXED_TO_HEAD: String = "keyword_spatial_fixed_to_head"
    const val KEYWORD_SPATIAL_FIXED_TO_ROOM: String = "keyword_spatial_fixed_to_room"
    const val KEYWORD_BASS_DOWN: String = "keyword_bass_down"
    const val KEYWORD_BASS_UP: String = "keyword_bass_up"

    // Actions
    const val HEVENTS_MEDIA_NEXT: String = "media.next"
    const val HEVENTS_TELEPHONY_TAKE: String = "telephony.take"
    const val HEVENTS_TELEPHONY_REJECT: String = "telephony.reject"


}
