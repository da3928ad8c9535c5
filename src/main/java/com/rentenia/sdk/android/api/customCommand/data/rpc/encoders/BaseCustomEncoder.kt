/*
 * Sets the contract every service encoder follows: map a method id and JSON to a CustomRequest,
 * and supply a packaged service name.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.customCommand.data.rpc.RpcService
import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.rpc.RpcServiceIds

abstract class BaseCustomEncoder : RpcService() {
    @Throws(MsdkException::class)
    abstract fun encode(methodId: Int, payloadJsonString: String): CustomRequest
    abstract fun getServiceNameWithPackage(): String
    @Throws(MsdkException::class)
    fun invalidEncode(methodId: Int): CustomRequest = throw MsdkException("Invalid Service or Method ID for service = $serviceName, method = ${RpcServiceIds.getMethodName(serviceName, methodId)}")
}
