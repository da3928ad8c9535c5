package device

import com.rentenia.sdk.android.api.model.ui.Side

/**
 * Which part of the headset a touch control sits on: the left or right earbud, or the headset as
 * a whole (a device whose sides are not configured separately).
 */
enum class DeviceSession {
    LEFT,
    RIGHT,
    SINGLE;

    /** The SDK's side for this part; a single-config headset is the SDK's HEADSET side. */
    fun toSide(): Side = when (this) {
        LEFT -> Side.LEFT
        RIGHT -> Side.RIGHT
        SINGLE -> Side.HEADSET
    }
}
