// Stand-in for the Qualcomm GAIA client library (not served by any registry): the gestures the
// gesture service knows; ids follow the declaration order.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

enum class Gestures : Gesture {
    TAP,
    DOUBLE_TAP,
    LONG_PRESS,
    EXTENDED_LONG_PRESS,
    SWIPE_UP,
    SWIPE_DOWN,
    TAP_AND_SWIPE_UP,
    TAP_AND_SWIP_DOWN;

    override val id: Int get() = ordinal
}
