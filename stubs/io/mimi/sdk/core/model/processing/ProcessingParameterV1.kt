// Stand-in for the hearing-test SDK's processing parameter messages
// (io.mimi.sdk.core.model.processing), not in the tree and not served by a registry. Written from
// the callers: ParameterUpdateHandler sends IsEnabled/Intensity to the headset's processing
// controller, SwitchLambda writes each kind as JSON, IntensityContinuation reads the default.
package io.mimi.sdk.core.model.processing

import io.mimi.sdk.core.model.personalization.Personalization

sealed class ProcessingParameterV1 {
    /** Processing on or off. */
    data class IsEnabled(val value: Boolean) : ProcessingParameterV1()

    /** How strongly the personal preset is applied, 0.0 (none) to 1.0 (full). */
    data class Intensity(val value: Double) : ProcessingParameterV1() {
        companion object {
            /** The intensity a new session starts with: the full preset. */
            @JvmField
            val DEFAULT = Intensity(1.0)
        }
    }

    /** The personal preset to apply; null removes it. */
    data class Preset(val value: Personalization.PersonalizationPreset?) : ProcessingParameterV1()
}
