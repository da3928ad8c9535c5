package bravonix.model

/** How well a broadcast source is received, bucketed from its RSSI. */
enum class BravonixSignalStrength { EXCELLENT, GOOD, FAIR, POOR, VERY_POOR, NO_SIGNAL }

/** One audio stream (subgroup) of a broadcast source. */
data class BravonixStream(
    val streamId: String,
    val broadcastAddress: String,
    val language: String?,
    val streamName: String?,
    val description: String?,
    val metadata: Map<String, Any?>,
) {
    /** The stream's display name. */
    val name: String? get() = streamName

    /** The line shown under the name: the stream's language. */
    val subtitle: String? get() = language
}

/** A broadcast source found nearby with its streams; [activeStreamId] is the one the headset plays. */
data class BravonixBroadcast(
    val name: String,
    val address: String,
    val signal: BravonixSignalStrength,
    val activeStreamId: String?,
    val encrypted: Boolean,
    val streams: List<BravonixStream>,
) {
    /** The broadcast's id: its address. */
    val id: String get() = address
}
