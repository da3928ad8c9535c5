/*
 * Turns protobuf-typed requests into RpcRequestData, for both normal and abort requests, and
 * declares adding and removing MethodDescription entries in use. getMethodDescription can return
 * null, and removeMethodInUse takes a nullable argument, so a failed lookup can be handed straight
 * to it.
 */
package com.rentenia.sdk.android.transport.gaia.contract

import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.model.MethodDescription
import com.rentenia.sdk.android.transport.rpc.model.RpcRequestData
import com.google.protobuf.GeneratedMessageLite

interface IGaiaRequestCreator {
    fun createRequestByteArray(request: IRequest<GeneratedMessageLite<*, *>>): RpcRequestData
    fun createAbortRequestByteArray(request: IRequest<GeneratedMessageLite<*, *>>): RpcRequestData
    fun getMethodDescription(packageAndServiceName: String, methodName: String, requestUuid: String): MethodDescription?
    fun removeMethodInUse(method: MethodDescription?)
    fun addMethodInUse(method: MethodDescription)
}
