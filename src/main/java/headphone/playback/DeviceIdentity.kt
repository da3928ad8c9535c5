package headphone.playback

import java.util.UUID

/**
 * The ids of the connected headset: one per earbud side, and the id of a one-piece headset (or of
 * an earbud whose side is unknown). Any of them may be missing.
 */
data class DeviceIdentity(
    val leftDeviceId: UUID?,
    val rightDeviceId: UUID?,
    val defaultDeviceId: UUID?,
) {
    /** The left earbud's id, under the name the debug info reads it. */
    val left: UUID? get() = leftDeviceId

    /** The right earbud's id, under the name the debug info reads it. */
    val right: UUID? get() = rightDeviceId

    /** The one-piece headset's id, under the name the debug info reads it. */
    val headset: UUID? get() = defaultDeviceId
}
