// Stand-in for the Qualcomm GAIA client library (not served by any registry): what a request to
// the gesture service reads or writes.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

enum class GestureInfo {
    TOUCHPAD_CONFIGURATION,
    SUPPORTED_GESTURES,
    SUPPORTED_CONTEXTS,
    SUPPORTED_ACTIONS,
    GET_GESTURE_CONFIGURATION,
    SET_GESTURE_CONFIGURATION,
    RESET
}
