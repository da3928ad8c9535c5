/*
 * Parses GAIA packets from raw bytes one byte at a time. The parse state is held in frame and
 * position and carries over between process calls, so one packet can arrive split across several
 * chunks. Bytes are skipped until a start marker appears. Then the version, flags, one or two
 * length bytes, the payload and an optional checksum are read. When a packet is complete, a copy
 * of its data is posted to the callback on a Handler taken from the gateway, and the state is
 * reset for the next packet.
 */
package gaia

import android.os.Handler
import android.util.Log
import app.settings4.SettingsGateway
import dispatch.GatewayHolder
import feature.dispatch.FeatureCallbackAdapter

class GaiaReader(callback: FeatureCallbackAdapter) : GaiaHandler(callback) {

    var frame: GaiaFrame = GaiaFrame()
    /**
     * Counts the bytes of the current packet consumed so far, including the start marker.
     */
    var position : Int = 0

    override fun process(taskManager : SettingsGateway, stream: ByteArray) {

        for (data in stream) {

            // The marker is only checked at position 0, so a -1 byte inside a packet is kept as
            // ordinary data.
            if (position == 0 && data != GAIA_START_OF_PACKET) {
                continue
            }

            when {
                position == 0 -> {
                    // Start of packet
                }
                position == 1 -> {
                    // Version
                    frame.version = data
                }
                position == 2 -> {
                    // Flags
                    frame.flags = data
                }
                position == 3 -> {
                    // Get first length byte
                    if (!frame.hasLengthExtension()) {
                        // The mask keeps the value unsigned, so a raw byte of -1 gives a length of
                        // 255.
                        frame.length = data.toInt() and 0xff
                    } else {
                        frame.header[0] = data
                    }
                }
                position == 4 && frame.hasLengthExtension() -> {
                    // Get second length byte if length extension flag is set
                    frame.header[1] = data
                    frame.length = ResponseUtil.readUInt16(0, frame.header)
                }
                else -> {
                    // Data
                    // Reached the end (last byte is checksum), !include last byte
                    val isChecksumByte = GaiaFlag.CHECKSUM.isRaised(frame.flags) &&
                        position == ((if (frame.hasLengthExtension()) 2 else 1) + 7 + frame.length)

                    // The checksum byte is read but not stored. For example, with checksum set, no
                    // extension and length 4, it sits at position 1 + 7 + 4 = 12.
                    if (!isChecksumByte) {
                        // Payload storage starts at position 4, or 5 when the extension is set. So
                        // position 4 maps to offset 0 when there is no extension.
                        val offset = position - (3 + if (frame.hasLengthExtension()) 2 else 1)
                        if (offset < 0 || offset >= frame.data.size) {
                            Log.w(TAG, "[read] offset ($position) is out of range (0, ${frame.data.size})")
                        } else {
                            frame.data[offset] = data
                        }
                    }
                }
            }

            // Incremented before the end check, so position equals the number of bytes consumed.
            position++

            // Check end of packet
            if (position == ((if (frame.hasLengthExtension()) 2 else 1) + 7 + frame.length + (if (GaiaFlag.CHECKSUM.isRaised(frame.flags)) 1 else 0))) {
                // The end is reached at 8 or 9 bytes plus length, plus one more with checksum. For
                // example, no extension, checksum and length 4 gives 13 bytes. The copy keeps the
                // first length + 4 bytes of data.
                val packet = frame.data.copyOfRange(0, 3 + frame.length + 1)
                // Each cast throws ClassCastException if a delegate has a different type.
                val handler = ((taskManager.delegate as GatewayHolder).gateway as SettingsGateway).delegate as Handler
                // The callback runs later on the handler's thread. packet is a separate copy, so
                // the reset below does not affect it.
                handler.post {
                    callback.onReadGaia(this, packet)
                }

                // Reset reader
                frame = GaiaFrame()
                position = 0
            }
        }

    }

    private companion object {
        const val TAG = "GaiaReader"
        /**
         * -1 as a signed byte has the bit pattern 0xFF.
         */
        const val GAIA_START_OF_PACKET: Byte = -1
    }

}
