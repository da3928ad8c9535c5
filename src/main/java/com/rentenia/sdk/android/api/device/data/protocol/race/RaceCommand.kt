package com.rentenia.sdk.android.api.device.data.protocol.race

/**
 * Ids and payloads of the custom RACE commands of the device API. An id is two bytes in wire
 * order: the first byte tells a read (0x01) from a write (0x00), the second names the module.
 */
internal object RaceCommand {
    // Device information and ids
    val deviceId = byteArrayOf(0x01, 0x03)
    val deviceIdPayload = byteArrayOf(0x00)
    val deviceInfoAgentPayload = byteArrayOf(0x01)
    val deviceInfoPartnerPayload = byteArrayOf(0x02)

    // Battery level of the earbud asked (relayed to reach the partner)
    val batteryStatusId = byteArrayOf(0x01, 0x04)
    val batteryStatusAgentPayload = byteArrayOf(0x00)

    // Call state notifications
    private val callStateId = byteArrayOf(0x01, 0x05)

    fun getCallStateId(): ByteArray = callStateId

    // Multipoint on devices with the custom RACE transport
    val multipointId = byteArrayOf(0x00, 0x06)
    val enableMultipointPayload = byteArrayOf(0x01)
    val disableMultipointPayload = byteArrayOf(0x00)
    val multipointStateId = byteArrayOf(0x01, 0x06)

    // Multipoint on AB1568 devices, sent through the vendor device control. The state response
    // ends with the payload that was last set.
    val multipointId1568 = byteArrayOf(0x00, 0x0E)
    val enableMultipointPayload1568 = byteArrayOf(0x06, 0x00, 0x01)
    val disableMultipointPayload1568 = byteArrayOf(0x06, 0x00, 0x00)
    val multipointIdGetState1568 = byteArrayOf(0x01, 0x0E)
    val multipointStateId1568Payload = byteArrayOf(0x06, 0x00)
}
