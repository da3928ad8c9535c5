package processing

import app.applied.AppliedValue

/** The value a parameter applicator last applied. */
data class PresetRequest(val value: Any?) : AppliedValue

/** No value applied yet. */
object NoAppliedValue : AppliedValue
