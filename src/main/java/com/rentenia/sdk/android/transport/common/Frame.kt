package com.rentenia.sdk.android.transport.common

/**
 * Encoding of the control and protocol bytes of the PPP-style frame header
 * (flag, address, control, protocol, length high, length low, HCS).
 */
object Frame {

    /** Bit 0 of the control byte tells whether a 2-byte FCS follows the payload. */
    private const val CONTROL_FCS_PRESENT = 0x01

    fun convertControlFlagsIntoByte(frameCheckSequencePresent: Boolean): Byte =
        (if (frameCheckSequencePresent) CONTROL_FCS_PRESENT else 0).toByte()

    fun getFrameCheckSequenceInControlFlags(control: Byte): Boolean =
        (control.toInt() and CONTROL_FCS_PRESENT) != 0

    /** The protocol byte is the protocol's position in [TransportLayerProtocol]. */
    fun convertTransportLayerProtocolIntoByte(protocol: TransportLayerProtocol): Byte =
        protocol.ordinal.toByte()

    fun convertByteIntoTransportLayerProtocol(value: Byte): TransportLayerProtocol? =
        TransportLayerProtocol.values().getOrNull(value.toInt() and 0xff)
}
