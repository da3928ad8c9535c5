/*
 * Builds the byte payloads for outgoing RPC requests. Service and method names are resolved to ids
 * through RpcServiceIds, and each request gets a message tag. A header from BosRpcHelper is then
 * added and, for non-abort requests, followed by the serialized protobuf message. Tags cycle
 * through 0..255. Callers add and remove entries in methodsInUse, and generateMessageTag uses that
 * set to skip tags whose methods are still outstanding.
 */
package com.rentenia.sdk.android.transport.gaia

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator
import com.rentenia.sdk.android.transport.rpc.BosRpcHeader
import com.rentenia.sdk.android.transport.rpc.BosRpcHelper
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.transport.rpc.RpcServiceIds
import com.rentenia.sdk.android.transport.rpc.model.MethodDescription
import com.rentenia.sdk.android.transport.rpc.model.RpcRequestData
import com.google.protobuf.GeneratedMessageLite
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger

internal class GaiaRequestCreator : IGaiaRequestCreator {

    /**
     * Holds the next tag to hand out. After 255 has been issued it briefly holds 256 until the
     * next call resets it.
     */
    private val messageTag = AtomicInteger(0)
    /**
     * Entries come only from addMethodInUse and removeMethodInUse. A method left in the set keeps
     * its tag out of circulation.
     */
    private val methodsInUse =
            Collections.synchronizedSet(HashSet<MethodDescription>())

    override fun addMethodInUse(method: MethodDescription) {
        methodsInUse.add(method)
    }

    override fun removeMethodInUse(method: MethodDescription?) {
        methodsInUse.remove(method)
    }

    override fun getMethodDescription(packageAndServiceName: String, methodName: String, requestUuid: String): MethodDescription? {
        // Drops the package: "pkg.Svc" gives "Svc", "bos.device.device" gives "device".
        val serviceName: String = if (packageAndServiceName.contains(".")) {
            packageAndServiceName.substring(packageAndServiceName.lastIndexOf(".") + 1)
        } else {
            packageAndServiceName
        }
        // If either id is unknown the method returns null, and createRequest turns that into an
        // MsdkException.
        val serviceId = RpcServiceIds.getServiceId(serviceName)
        val methodId = RpcServiceIds.getMethodId(serviceName, methodName)
        if (serviceId == null || methodId == null) {
            return null
        }
        // A tag is drawn only after both ids resolve, so failed lookups consume no tags.
        return MethodDescription(
                serviceId,
                methodId,
                messageTag = generateMessageTag(),
                name = methodName,
                service = packageAndServiceName,
                requestUuid = requestUuid)
    }

    // Tags wrap around at 256 and skip any tag still held by a method in use.
    @VisibleForTesting
    fun generateMessageTag(): Short {
        while (true) {
            // For example, once 255 has been returned the counter reads 256. The next call resets
            // it to 0 and returns 0.
            messageTag.compareAndSet(256, 0)
            val newTag = messageTag.andIncrement.toShort()
            // If a method in use already holds the candidate tag, the loop moves on to the next
            // value, wrapping past 255 as needed.
            val theSameTagFound = methodsInUse.isNotEmpty() && methodsInUse.any { it.isTagTheSame(newTag) }
            if (!theSameTagFound) {
                return newTag
            }
        }
    }

    private fun createRequest(request: IRequest<GeneratedMessageLite<*, *>>, type: BosRpcHeader.BosRpcMessageType): RpcRequestData {
        // The cast throws a ClassCastException for any IRequest that is not an RpcRequest.
        val impl = request as RpcRequest
        val methodDescription: MethodDescription? =
                getMethodDescription(impl.service, impl.method, impl.uuid)

        val methodName = impl.method
        val serviceName = impl.service
        if (methodDescription == null) {
            throw MsdkException("There is no $methodName for service $serviceName")
        }

        val headerBytes = BosRpcHelper.getRequestHeader(methodDescription, type)
        // An abort carries only the header, with no message body.
        val bytes = if (type == BosRpcHeader.BosRpcMessageType.ABORT) {
            RpcRequestData(headerBytes, methodDescription)
        } else {
            // The request message is serialized with protobuf's toByteArray and appended directly
            // after the header.
            val requestBytes = impl.data.toByteArray()
            RpcRequestData(headerBytes + requestBytes, methodDescription)
        }

        return bytes
    }

    override fun createAbortRequestByteArray(request: IRequest<GeneratedMessageLite<*, *>>): RpcRequestData {
        return createRequest(request, BosRpcHeader.BosRpcMessageType.ABORT)
    }

    override fun createRequestByteArray(request: IRequest<GeneratedMessageLite<*, *>>): RpcRequestData {
        return createRequest(request, BosRpcHeader.BosRpcMessageType.REQUEST)
    }
}
