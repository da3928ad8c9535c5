/*
 * Formats RPC frames as debug log text. The regular variant reads the service and method ids at a
 * payload offset (8 by default) and resolves their names through RpcServiceIds. It then logs the
 * header, the ids, the tag byte and the last two bytes. The Gaia local variant reads each id one
 * byte later and adds body and full bytes. It returns a string, which its print wrapper logs.
 * Bytes are indexed directly, so arrays that are too short throw.
 */
package com.rentenia.sdk.android.transport.utils

import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.rpc.RpcServiceIds

fun ByteArray.printRegularRpc(action: String) {
    printRpc(action, 8)
}

/**
 * The header spans bytes 0 through framePayloadIndex, so the service id is its last byte. With the
 * index at 8, the header is bytes 0–8, the service is byte 8, the method byte 9 and the tag byte
 * 10, and the footer is the final two bytes.
 */
fun ByteArray.printRpc(action: String, framePayloadIndex: Int) {
    val serviceId = this[framePayloadIndex]
    val methodId = this[framePayloadIndex + 1]
    val serviceName = RpcServiceIds.getServiceName(serviceId) ?: ""
    val methodName = RpcServiceIds.getMethodName(serviceName, methodId)

    SdkLog.d(
        action + ":\n" +
                "header: " + copyOfRange(0, framePayloadIndex + 1).bytesToHex() + "\n" +
                "service: " + serviceName + " [" + serviceId.byteToHex() + "]\n" +
                "method: " + methodName + " [" + methodId.byteToHex() + "]\n" +
                "tag: [" + this[framePayloadIndex + 2].byteToHex() + "]\n" +
                "footer: " + this.copyOfRange(size - 2, size).bytesToHex()
    )
}

// Start of Gaia RPC Local methods.

fun ByteArray.printGaiaRpc(action: String) {
    printGaiaRpcLocal(action)
}

fun ByteArray.printGaiaRpcLocal(action: String) {
    val str = getDebugGaiaRpcLocal(action, 0)
    SdkLog.d(str)
}

/**
 * With framePayloadIndex 0, the header is bytes 0–3 and the service is byte 1, the method byte 2
 * and the tag byte 3. The body always starts at offset 4, whatever the index.
 */
fun ByteArray.getDebugGaiaRpcLocal(action: String, framePayloadIndex: Int): String {
    val serviceId = this[framePayloadIndex + 1]
    val methodId = this[framePayloadIndex + 2]
    val serviceName = RpcServiceIds.getServiceName(serviceId) ?: ""
    val methodName = RpcServiceIds.getMethodName(serviceName, methodId) ?: ""

    val sb = StringBuilder()
    sb.append(action).append(":\n")
        .append("header: ").append(copyOfRange(framePayloadIndex, framePayloadIndex + 4).bytesToHex()).append("\n")
        .append("service: ").append(serviceName).append(" [").append(serviceId.byteToHex()).append("]\n")
        .append("method: ").append(methodName).append(" [").append(methodId.byteToHex()).append("]\n")
        .append("tag: [").append(this[framePayloadIndex + 3].byteToHex()).append("]\n")
        .append("body: ").append(copyOfRange(4, size).bytesToHex()).append("\n")
        .append("fullBytes: ").append(bytesToHex())

    return sb.toString()
}

// End of Gaia RPC Local methods.
