/*
 * Holds one favourite stream for display; the view state identifies it by broadcastAddress plus
 * streamId and splits lists on isAvailable.
 */
package app.audio.shortcuts

data class FavoriteStreamUiModel(
    val streamId: String,
    val streamName: String?,
    val description: String?,
    val language: String?,
    val metadata: Map<String, String>,
    val isEncrypted: Boolean,
    val isAvailable: Boolean,
    val broadcastAddress: String,
    val broadcastName: String
)
