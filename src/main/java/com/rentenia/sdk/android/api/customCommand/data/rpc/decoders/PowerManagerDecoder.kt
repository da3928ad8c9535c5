/*
 * Handles the single power_manager method, timeout_get. It sends no request body, and its reply is
 * parsed as a TimeoutResponse and rendered as JSON with Gson. Every other id, in both directions,
 * goes to invalidDecode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.protobuf.BosPowerManager
import com.google.gson.Gson
import javax.inject.Inject

internal class PowerManagerDecoder @Inject constructor(private val gson: Gson) : BaseCustomDecoder() {

    override val serviceName: ServiceName = "power_manager"

    override fun decode(methodId: MethodId): String {
        return when (methodId) {
            toMethodId("timeout_get") -> ""

            else -> invalidDecode(methodId)
        }
    }

    override fun decodeResponse(methodId: MethodId, responseBytes: ByteArray): String {
        return when (methodId) {
            toMethodId("timeout_get") -> {
                gson.toJson(BosPowerManager.TimeoutResponse.parseFrom(responseBytes))
            }

            else -> invalidDecode(methodId)
        }
    }

}
