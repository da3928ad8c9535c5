package callbacks

import events2.PlaybackMetadata

/**
 * The reason the hearing test gives when it turns the headset's sound processing off and back on
 * (`ProcessingCallbacks(21)`, DisableMimiProcessingTask / RestoreMimiProcessingTask): no playback
 * of its own to describe.
 *
 * @param kind which of the test flow's reasons this is.
 */
fun ProcessingCallbacks(kind: Int): PlaybackMetadata =
    PlaybackMetadata(null, null, null, null, null, null, null)
