/*
 * Wraps a protobuf message with the service and method it is addressed to, and gives each request
 * a lazily generated random identifier and a lookup key.
 */
package com.rentenia.sdk.android.transport.rpc

import com.rentenia.sdk.android.transport.IRequest
import com.google.protobuf.GeneratedMessageLite
import java.util.UUID

data class RpcRequest(
    override val data: GeneratedMessageLite<*, *>,
    val service: String,
    val method: String,
) : IRequest<GeneratedMessageLite<*, *>> {

    /**
     * Generated on first read and then fixed for this instance. The delegate lives in the class
     * body, so a copy() gets its own new value.
     */
    val uuid: String by lazy { generateUuid() }

    val key: String by lazy { computeKey(this) }

    companion object {
        /** The uuid's lazy initializer (see GattCallbackSwitchProvider). */
        @JvmStatic
        fun createDefault(): String = generateUuid()

        private fun generateUuid(): String {
            return UUID.randomUUID().toString()
        }

        private fun computeKey(request: RpcRequest): String {
            // Plain concatenation with no separator, so service "ab" with method "c" and service
            // "a" with method "bc" both give key "abc".
            return request.service + request.method
        }
    }
}
