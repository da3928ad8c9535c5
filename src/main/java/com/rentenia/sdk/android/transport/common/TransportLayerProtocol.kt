/*
 * Names the protocols that compose can encode into a frame's protocol byte.
 */
package com.rentenia.sdk.android.transport.common

enum class TransportLayerProtocol {
    TRANSPORT_LAYER_RENTENIA_USERPLANE_PROTOCOL,
    TRANSPORT_LAYER_RTP_PROTOCOL,
    TRANSPORT_LAYER_SECURE_RTP_PROTOCOL,
    TRANSPORT_LAYER_PROTOBUF,
    TRANSPORT_LAYER_BOSRPC
}
