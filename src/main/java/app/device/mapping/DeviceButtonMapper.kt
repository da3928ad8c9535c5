/*
 * Turns raw device bytes into button data. decodeGesture reads one byte as a side and gesture
 * pair. toButtonFunction reads a byte as a DeviceButtonFunctionType, and toCommand maps that type
 * to a Command, so the two can be chained as toCommand(toButtonFunction(b)). The byte lookups
 * compare the unsigned value, so 0xFF is matched as 255 and not -1. The companion functions hold
 * no state.
 */
package app.device.mapping

import com.galvozo.devicemanager.data.DeviceButtonFunctionType
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper

abstract class DeviceButtonMapper : Mapper<Byte, Command> {

    companion object {

        /**
         * Odd codes 0x01 to 0x07 give the LEFT side and even codes 0x02 to 0x08 give RIGHT, each
         * side running CLICK, CLICK2, CLICK3, HOLD; for example 0x06 gives RIGHT with CLICK3. Any
         * other value, 0x00 included, throws MsdkException, and its message prints the signed
         * byte, so 0xFF shows as -1.
         */
        @Throws(MsdkException::class)
        fun decodeGesture(b: Byte): Pair<Side, Gesture> {
            return when (b.toUByte().toInt()) {
                0x01 -> Pair(Side.LEFT, Gesture.CLICK)
                0x03 -> Pair(Side.LEFT, Gesture.CLICK2)
                0x05 -> Pair(Side.LEFT, Gesture.CLICK3)
                0x07 -> Pair(Side.LEFT, Gesture.HOLD)
                0x02 -> Pair(Side.RIGHT, Gesture.CLICK)
                0x04 -> Pair(Side.RIGHT, Gesture.CLICK2)
                0x06 -> Pair(Side.RIGHT, Gesture.CLICK3)
                0x08 -> Pair(Side.RIGHT, Gesture.HOLD)
                else -> throw MsdkException("Unsupported key type: ${b}")
            }
        }

        /**
         * This never throws: 0x00 and every value above 0x09 both give UNKNOWN, so an unlisted
         * code looks the same as an explicit 0x00.
         */
        fun toButtonFunction(b: Byte) = when (b.toUByte().toInt()) {
            0x00 -> DeviceButtonFunctionType.UNKNOWN
            0x01 -> DeviceButtonFunctionType.REDIAL
            0x02 -> DeviceButtonFunctionType.VOICE_ASSISTANT
            0x03 -> DeviceButtonFunctionType.PREVIOUS_TRACK
            0x04 -> DeviceButtonFunctionType.NEXT_TRACK
            0x05 -> DeviceButtonFunctionType.VOLUME_UP
            0x06 -> DeviceButtonFunctionType.VOLUME_DOWN
            0x07 -> DeviceButtonFunctionType.PLAY_PAUSE
            0x08 -> DeviceButtonFunctionType.LOW_LATENCY
            0x09 -> DeviceButtonFunctionType.NOISE_CONTROL
            else -> DeviceButtonFunctionType.UNKNOWN
        }

        /**
         * As an expression, this when must cover every DeviceButtonFunctionType constant, so a new
         * constant needs a branch here. UNKNOWN, LANGUAGE_SWITCH, LOW_LATENCY and REDIAL all give
         * UNASSIGNED. toButtonFunction never yields MUTE_TOGGLE or LANGUAGE_SWITCH.
         */
        fun toCommand(data: DeviceButtonFunctionType) = when (data) {
            DeviceButtonFunctionType.UNKNOWN -> Command.UNASSIGNED
            DeviceButtonFunctionType.PLAY_PAUSE -> Command.MEDIA_PLAY_TOGGLE
            DeviceButtonFunctionType.PREVIOUS_TRACK -> Command.MEDIA_PREV
            DeviceButtonFunctionType.NEXT_TRACK -> Command.MEDIA_NEXT
            DeviceButtonFunctionType.VOLUME_UP -> Command.VOLUME_UP
            DeviceButtonFunctionType.VOLUME_DOWN -> Command.VOLUME_DOWN
            DeviceButtonFunctionType.VOICE_ASSISTANT -> Command.ASSISTANT_TOGGLE
            DeviceButtonFunctionType.NOISE_CONTROL -> Command.ANCAT_TOGGLE
            DeviceButtonFunctionType.MUTE_TOGGLE -> Command.TELEPHONY_MUTE_TOGGLE
            DeviceButtonFunctionType.LANGUAGE_SWITCH -> Command.UNASSIGNED
            DeviceButtonFunctionType.LOW_LATENCY -> Command.UNASSIGNED

            DeviceButtonFunctionType.REDIAL -> Command.UNASSIGNED
        }
    }
}
