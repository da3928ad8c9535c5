package com.rentenia.sdk.android.api.model.audioloop

/**
 * Result of an audio-loop link probe: packets of [packetSize] bytes sent and echoed back, and the
 * round-trip time measured over those that came back.
 */
data class ConnAnalyticsData(
    val packetSize: Int,
    val packetsSent: Int,
    val packetsReceived: Int,
    val averageRoundTripMs: Long
) {
    /** Share of packets lost, 0 to 1; 0 when nothing was sent. */
    val packetLoss: Float
        get() = if (packetsSent == 0) 0f else (packetsSent - packetsReceived).toFloat() / packetsSent
}
