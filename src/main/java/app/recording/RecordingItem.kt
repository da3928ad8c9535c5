package app.recording

import app.audio.shortcuts.FavoriteStreamUiModel
import bravonix.model.BravonixSignalStrength

/**
 * One card of the saved-streams list ([RecordingList]): what [RecordingCard] shows of the saved
 * [stream] (its name, whether its broadcast can be heard, whether it is the selected one, whether
 * it is encrypted, its description and language as tags, its signal as the source icon).
 */
class RecordingItem(
    val stream: FavoriteStreamUiModel,
    val title: String?,
    val isSaved: Boolean,
    val isLive: Boolean,
    val isStreaming: Boolean,
    val showBadge: Boolean,
    val primaryTag: String?,
    val secondaryTag: String?,
    val source: BravonixSignalStrength?,
)
