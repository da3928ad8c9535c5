package com.rentenia.sdk.android.transport

/**
 * One request for a transport: the payload (raw bytes or a protobuf message) that the transport
 * frames and sends.
 */
interface IRequest<T> {
    val data: T
}
