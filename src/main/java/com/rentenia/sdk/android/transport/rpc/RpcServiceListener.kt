package com.rentenia.sdk.android.transport.rpc

import com.rentenia.sdk.android.transport.rpc.model.MethodDescription

/**
 * Receives the payload of the RPC frames that answer one call.
 */
internal interface RpcServiceListener {
    /**
     * Handles one frame's payload; finalByte tells whether the frame carried the final flag. The
     * first byte of the result is the call's state: 2 keeps the call registered for more frames,
     * anything else ends it.
     */
    fun received(data: ByteArray, finalByte: Boolean): ByteArray
}

/**
 * A call that can be aborted on the device by sending it an abort frame.
 */
internal interface AbortableService {
    fun getAbortMessage(): ByteArray
}

/**
 * Registers a new call with the transport so that response frames reach it.
 */
internal interface CreateClientListener {
    fun createClient(methodDescription: MethodDescription, listener: RpcServiceListener, service: AbortableService)
}
