package tuning

import app.coroutines2.TestFlowEvent
import processing.ProcessingParameterState

/** The sound-personalization preset the fine-tuning screen has selected. */
enum class PresetSelection { SOFTER, RECOMMENDED, RICHER }

/** Which of the three fine-tuning presets can be picked. */
data class PresetAvailability(val first: Boolean, val second: Boolean, val third: Boolean)

/** The fine-tuning preset state as stored: availability and the selection, if any. */
data class PresetState(val availability: PresetAvailability, val selection: PresetSelection?)

/** Availability and selection with the selection resolved (RECOMMENDED when none was stored). */
data class PresetPair(val availability: PresetAvailability, val selection: PresetSelection)

/** The current processing session of the personalization, or none. */
sealed interface TuningResult

/** No processing session. */
data object TuningEmpty : TuningResult

/** A running processing session. */
data class TuningValue(val event: TestFlowEvent) : TuningResult

/** The state of the first processing parameter (intensity, enabled flag, preset) it wraps. */
data class TuningA(val state: ProcessingParameterState)

/** The state of the second processing parameter. */
data class TuningB(val state: ProcessingParameterState)

/** The state of the third processing parameter. */
data class TuningC(val state: ProcessingParameterState)
