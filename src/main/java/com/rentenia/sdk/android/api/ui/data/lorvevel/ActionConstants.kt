/*
 * Integer codes for actions and for side-specific gestures. The two groups reuse the same small
 * values (0x01 to 0x08), so a code only has meaning together with the group it is read as.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel

internal object ActionConstants {
    internal const val ACTION_NONE: Int = 0x00

    //ACTIONS
    internal const val VOLUME_UP: Int = 0x01
    internal const val VOLUME_DOWN: Int = 0x02
    internal const val ANC: Int = 0x03
    internal const val PASS_THROUGH: Int = 0x05
    internal const val NEXT_TRACK: Int = 0x06
    internal const val PREVIOUS_TRACK: Int = 0x07
    internal const val PLAY_PAUSE: Int = 0x08
    internal const val SWITCH_ANC_AND_PASSTHROUGH: Int = 0x0a

    //GESTURES FOR SIDES
    internal const val SINGLE_TAP_LEFT: Int = 0x01
    internal const val SINGLE_TAP_RIGHT: Int = 0x02
    internal const val DOUBLE_TAP_LEFT: Int = 0x03
    internal const val DOUBLE_TAP_RIGHT: Int = 0x04
    internal const val LONG_PRESS_LEFT: Int = 0x05
    internal const val LONG_PRESS_RIGHT: Int = 0x06
    internal const val TRIPLE_TAP_LEFT: Int = 0x07
    internal const val TRIPLE_TAP_RIGHT: Int = 0x08
    /**
     * Sits in the gesture group but lies outside both the action range and the gesture range.
     */
    internal const val ACTION_DEFAULT = 0xD1
}
