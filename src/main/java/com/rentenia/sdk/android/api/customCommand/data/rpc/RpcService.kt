/*
 * Looks up RPC method ids by name through RpcServiceIds, scoped to each subclass's serviceName.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc

import com.rentenia.sdk.android.transport.rpc.RpcServiceIds

abstract class RpcService {
    abstract val serviceName: String

    fun String.toMethodId(): Int? = toMethodId(serviceName)

    /**
     * Renamed on the JVM because it would otherwise clash with the extension's compiled
     * toMethodId(String) signature.
     */
    @JvmName("methodIdOf")
    fun toMethodId(methodName: String): Int? = methodName.toMethodId(serviceName)
}

fun String.toMethodId(serviceName: String): Int? = RpcServiceIds.getMethodId(serviceName, this)
