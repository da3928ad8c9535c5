/*
 * Decodes RACE notification packets for the call-state command id into CallState and tells whether
 * a packet reports sink status. Both methods parse with parseNotificationEvent, read only the
 * first payload byte, and swallow exceptions, returning UNKNOWN or false.
 */
package com.rentenia.sdk.android.api.device.data.callstate.lorvevel.custom

import com.rentenia.sdk.android.api.device.data.protocol.race.RaceCommand
import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.CallState
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider
import javax.inject.Inject

class LorvevelCustomCallStateRequestProvider

@Inject constructor() : BaseRaceProvider(), ICallStateRequestProvider<ByteArray> {

    override val subscribeCallStateRequest: IRequest<ByteArray>?
        get() = null

    // A null parse result returns UNKNOWN early. An empty payload throws when index 0 is read, and
    // the catch turns that into UNKNOWN too.
    override fun getCallStateResponse(rawData: ByteArray): CallState = try {
        val response = parseNotificationEvent(RaceCommand.getCallStateId(), rawData)
            ?: return CallState.UNKNOWN
        when (response.payload[0]) {
            0x10.toByte() -> CallState.IDLE
            0x20.toByte() -> CallState.INCOMING
            0x50.toByte() -> CallState.STREAMING
            0x40.toByte() -> CallState.ACTIVE
            else -> CallState.UNKNOWN
        }
    } catch (e: Exception) {
        CallState.UNKNOWN
    }

    override fun isSinkStatus(rawData: ByteArray): Boolean {
        try {
            val response = parseNotificationEvent(RaceCommand.getCallStateId(), rawData)
            val status = response?.payload?.get(0)?.toInt()
            // Any other first byte counts as sink status, including the call-state codes above;
            // for example, 0x40 becomes 64 and returns true.
            if (status == null || status == 1 || status == 2) {
                return false
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
