package app.coroutines2

import io.mimi.sdk.core.model.personalization.Personalization.PersonalizationPreset

/** A step that settles which personalization preset the processing session applies. */
interface Phase {
    /** The preset to apply, given the [current] one (null when none is applied yet). */
    suspend fun resolvePreset(current: PersonalizationPreset?): PersonalizationPreset?
}
