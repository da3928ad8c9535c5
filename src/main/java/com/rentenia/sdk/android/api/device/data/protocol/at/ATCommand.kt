/*
 * Holds the string constants for the AT text protocol, in three groups. Full commands ready to
 * send are listed first, along with templates that take a value. Bare group names without the AT.
 * prefix follow. The last group holds human-readable error messages.
 */
package com.rentenia.sdk.android.api.device.data.protocol.at

/**
 * Contains commands which could be sent to device.
 * There are static commands which are represented by string constants and some commands
 * are parameterised, therefore command has a template which has to be formatted with
 * params
 */
object ATCommand {

    /**
     * A trailing question mark marks a query, while an equals sign followed by a value sets or
     * selects something.
     */
    const val DEVICE_GET_LOCATION = "AT.LOCATION?"
    /**
     * Template for String.format: formatting it with "x" yields "AT.LOCATION=x".
     */
    const val DEVICE_SET_LOCATION = "AT.LOCATION=%s"
    const val DEVICE_INFO = "AT.DEVINFO?"
    /**
     * These two share the IDAM group and differ only in the argument after the equals sign.
     */
    const val GET_DEVICE_UUID = "AT.IDAM=did"
    const val GET_PARTNER_UUID = "AT.IDAM=peer_did"
    const val GET_ADVERTISEMENT_DATA = "AT.BLUETOOTH=advcachedname"
    /**
     * It ends in a comma with no %s, so formatting adds nothing; the value must follow the comma
     * directly, e.g. "abc" gives "AT.BLUETOOTH=advcustomname,abc".
     */
    const val SET_ADVERTISEMENT_DATA = "AT.BLUETOOTH=advcustomname,"
    const val SYSTEM_INFO_BATTERY = "AT.SYSINFO=battery"

    /**
     * Several of these, such as LOCATION, DEVINFO, SYSINFO and IDAM, equal the word after "AT." in
     * the commands above.
     */
    const val LICENSE = "LICENSE"
    const val MIMI = "MIMI"
    const val BLUETOOTH = "BLUETOOTH"
    const val TIME = "TIME"
    const val UIAUDIO = "UIAUDIO"
    const val FACTORY_RESET = "FACTORY_RESET"
    const val DIRAC = "DIRAC"
    const val IMU = "IMU"
    const val STREAM = "STREAM"
    const val SYSTEM_MODE = "SYSTEM_MODE"
    const val MODE = "MODE"
    const val UI = "UI"
    /**
     * The constant name and its value differ: REMOTE_STATE holds "REMOTE".
     */
    const val REMOTE_STATE = "REMOTE"
    /**
     * Unlike the other names, this value contains a space and mixed case.
     */
    const val SINK_STATUS = "Sink Status"
    const val LOG = "LOG"
    /**
     * LANGUAGE holds "UILANGUAGE", matching the UI prefix of its neighbours rather than its own
     * name.
     */
    const val LANGUAGE = "UILANGUAGE"
    const val UIHOTKEY = "UIHOTKEY"
    const val STORAGE = "STORAGE"
    const val EAUDIO = "EAUDIO"
    const val UIGESTURE = "UIGESTURE"
    const val DEVINFO = "DEVINFO"
    const val FEATURE = "FEATURE"
    const val SYSTEM = "SYSTEM"
    const val UIVOICE = "UIVOICE"
    const val UICRYPTO = "UICRYPTO"
    const val LOCATION = "LOCATION"
    const val SYSINFO = "SYSINFO"
    const val IDAM = "IDAM"

    /**
     * Messages rather than commands; by wording they pair with the queries above, e.g.
     * ERROR_BATTERY_LEVEL with SYSTEM_INFO_BATTERY.
     */
    const val ERROR_BATTERY_LEVEL = "Cannot get Battery Level"
    const val ERROR_CANNOT_GET_LOCATION_STATE = "Cannot get location state"
    const val ERROR_CANNOT_UPDATE_LOCATION_STATE = "Cannot update location state"
    const val ERROR_DEVICE_INFO = "Device information is not available"
    const val ERROR_CANNOT_GET_DEVICE_ID = "Cannot get device id"
    const val ERROR_ADVERTISEMENT_NAME_GET = "Cannot retrieve advertisement data"
    const val ERROR_ADVERTISEMENT_NAME_SET = "Cannot change advertisement name"
}
