// Stand-in for the Qualcomm GAIA client library (not served by any registry): the action one
// gesture triggers on one touchpad in one context.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

data class GestureConfiguration(
    val touchpad: TouchpadSide,
    val context: GestureContext,
    val action: Action
)
