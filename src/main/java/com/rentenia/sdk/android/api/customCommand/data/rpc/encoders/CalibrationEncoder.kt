/*
 * Encodes imu_calibration service calls into CustomRequest objects. Only start reads the JSON
 * payload, parsing a CalibrationStartRequest with Gson, while stop, info and reset each send an
 * empty message. Every branch serializes its message and wraps it with an RpcRequest naming
 * bos.imu_calibration.imu_calibration and the method. Unknown ids throw through invalidEncode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosCalibration
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import javax.inject.Inject

class CalibrationEncoder @Inject constructor(
    private val gson: Gson
): BaseCustomEncoder(){
    override val serviceName = "imu_calibration"
    override fun getServiceNameWithPackage() = "bos.imu_calibration.imu_calibration"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String) =
        when(methodId) {
            toMethodId("start") -> {
                val model = gson.fromJson(payloadJsonString, BosCalibration.CalibrationStartRequest::class.java)
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "start")
                CustomRequest(transport, rpc)
            }
            toMethodId("stop") -> {
                // For stop, info and reset the payload string is never read, so any JSON passed
                // with them is dropped, and the empty message serializes to zero bytes.
                val model = BosRpc.Empty.newBuilder().build()
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "stop")
                CustomRequest(transport, rpc)
            }
            toMethodId("info") -> {
                val model = BosRpc.Empty.newBuilder().build()
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "info")
                CustomRequest(transport, rpc)
            }
            toMethodId("reset") -> {
                val model = BosRpc.Empty.newBuilder().build()
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "reset")
                CustomRequest(transport, rpc)
            }
            else -> invalidEncode(methodId)
        }

}
