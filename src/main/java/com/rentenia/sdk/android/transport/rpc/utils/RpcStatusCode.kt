/*
 * Names the single-byte status codes used by the RPC layer, and collects the failure codes in one
 * list so a received byte can be tested with a single membership check.
 */
package com.rentenia.sdk.android.transport.rpc.utils

object RpcStatusCode {
    //Rpc status/error codes
    @Suppress("unused")
    const val SUCCESS: Byte = 0
    const val IGNORE: Byte = 2
    const val DECODE_FAILED: Byte = 0x23
    const val ENCODE_FAILED: Byte = 0x24
    const val NO_SUCH_SERVICE: Byte = 0x21
    const val NO_SUCH_PROCEDURE: Byte = 0x22
    const val IO_ERROR: Byte = 0x01
    const val INVALID_ARGUMENTS: Byte = 0x60
    const val INVALID_STATE: Byte = 0x61
    const val NOT_IMPLEMENTED: Byte = 0x62
    const val NO_MEMORY: Byte = 0x63

    /**
     * Holds nine codes, leaving out SUCCESS and IGNORE, so a byte found here marks a failed call.
     */
    val ERROR_STATUS_CODES = listOf(
            INVALID_ARGUMENTS,
            INVALID_STATE,
            NOT_IMPLEMENTED,
            NO_MEMORY,

            IO_ERROR,
            NO_SUCH_SERVICE,
            NO_SUCH_PROCEDURE,
            DECODE_FAILED,
            ENCODE_FAILED)


}
