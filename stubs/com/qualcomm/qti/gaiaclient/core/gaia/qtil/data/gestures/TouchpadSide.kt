// Stand-in for the Qualcomm GAIA client library (not served by any registry): the touchpad a
// gesture configuration applies to.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

enum class TouchpadSide {
    LEFT,
    RIGHT,
    BOTH
}
