/*
 * Encodes the bluetooth service's two device-name calls into CustomRequest objects. devicename_get
 * sends an empty message and ignores the JSON, while devicename_set parses an AdvNameRequest from
 * it with Gson. Both pair the serialized bytes with an RpcRequest for bos.bluetooth.bluetooth.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosBluetooth
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import javax.inject.Inject

class BluetoothEncoder @Inject constructor(
    private val gson: Gson
): BaseCustomEncoder(){
    override val serviceName = "bluetooth"
    override fun getServiceNameWithPackage() = "bos.bluetooth.bluetooth"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String) =
        when(methodId) {
            toMethodId("devicename_get") -> {
                val model = BosRpc.Empty.newBuilder().build()
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "devicename_get")
                CustomRequest(transport, rpc)
            }
            toMethodId("devicename_set") -> {
                // This is the only branch that reads payloadJsonString.
                val model = gson.fromJson(payloadJsonString, BosBluetooth.AdvNameRequest::class.java)
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "devicename_set")
                CustomRequest(transport, rpc)
            }
            else -> invalidEncode(methodId)
        }

}
