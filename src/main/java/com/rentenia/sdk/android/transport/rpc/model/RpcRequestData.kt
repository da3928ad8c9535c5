/*
 * Pairs encoded request bytes with the method they target, and overrides equality so the byte
 * array is compared by content.
 */
package com.rentenia.sdk.android.transport.rpc.model

data class RpcRequestData(
    val data: ByteArray,
    val methodDescription: MethodDescription,
) {
    /**
     * Leaves the byte contents out of the text.
     */
    override fun toString(): String {
        return "SendRpcData: $methodDescription"
    }

    /**
     * Uses contentHashCode to match the content-based equals. The default array hash depends on
     * identity, so equal requests would otherwise hash differently.
     */
    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + methodDescription.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RpcRequestData

        if (!data.contentEquals(other.data)) return false
        if (methodDescription != other.methodDescription) return false

        return true
    }
}
