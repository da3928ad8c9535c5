// Stand-in for the Qualcomm GAIA client library (not served by any registry): how many touchpads a
// device has.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

enum class TouchpadType {
    RESERVED,
    SINGLE_TOUCHPAD,
    LEFT_RIGHT_BOTH
}
