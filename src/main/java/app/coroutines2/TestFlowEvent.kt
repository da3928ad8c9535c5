package app.coroutines2

import app.events2.Coordinator
import graph.GraphPropertyGetter
import io.mimi.sdk.core.model.personalization.Personalization.PersonalizationPreset
import io.mimi.sdk.core.model.processing.ProcessingParameterV1
import processing.ParameterApplicator
import processing.ParameterUpdateHandler
import processing.ProcessingParameter
import kotlin.time.Duration

/**
 * An active personal-sound processing session (StartSessionContinuation builds it). It holds the
 * three processing parameters: [enabled], [intensity] and [preset]. A change to one of them is run
 * through this session (see [GraphPropertyGetter.execute]) and handed to every applicator that was
 * added to the parameter (the headset, DispatchMimiToMsdkUseCase, ...).
 *
 * [presetParameterDataSource] settles which preset to apply for the user; [parameterController]
 * receives each enabled/intensity change (ParameterUpdateHandler kinds 1 and 2); [coordinator]
 * merges the sources of parameter updates; [executor] runs the session's work.
 */
class TestFlowEvent(
    val presetParameterDataSource: Phase,
    val parameterController: Any?,
    val coordinator: Coordinator?,
    val executor: Any?,
) : GraphPropertyGetter() {

    /** A processing parameter whose applicators take values of type [T]. */
    class SessionParameter<T>(
        initialValue: T,
        parameterName: String,
        session: GraphPropertyGetter,
        handler: ParameterUpdateHandler,
    ) : ProcessingParameter(initialValue, parameterName, session, handler) {

        /** Adds an applicator that gets each new value and must answer within [timeout]. */
        @Suppress("UNCHECKED_CAST")
        fun addApplicator(timeout: Duration, apply: suspend (T) -> ApplicatorResult): ParameterApplicator =
            ParameterApplicator({ value -> apply(value as T) }, timeout).also { addApplicator(it) }
    }

    /** Processing on or off. */
    val enabled: SessionParameter<Boolean> =
        SessionParameter(false, "isEnabledProcessingParameter", this, ParameterUpdateHandler(this, 1))

    /** How strongly the preset is applied. */
    val intensity: SessionParameter<Double> =
        SessionParameter(ProcessingParameterV1.Intensity.DEFAULT.value, "intensityProcessingParameter", this, ParameterUpdateHandler(this, 2))

    /** The applied personal preset; null while none is applied. */
    val preset: SessionParameter<PersonalizationPreset?> =
        SessionParameter(null, "presetProcessingParameter", this, ParameterUpdateHandler(this, 0))

    /** Resolves the user's preset (keeping the current one when it is still offered) and applies it. */
    suspend fun loadAndApplyUserPreset(): Any {
        val current = preset.currentValue() as PersonalizationPreset?
        return preset.apply(presetParameterDataSource.resolvePreset(current))
    }

    suspend fun setProcessingEnabled(enabled: Boolean): Any = this.enabled.apply(enabled)

    suspend fun setDefaultIntensity(): Any = intensity.apply(ProcessingParameterV1.Intensity.DEFAULT.value)

    /** Removes the applied preset. */
    suspend fun resetPreset(): Any = preset.apply(null)

    /**
     * The first of the two steps of [loadAndApplyUserPreset] taken one at a time (StepAContinuation
     * keeps the session and the preset across the one suspension): the preset to apply for the user
     * in place of [current].
     */
    suspend fun stepA(current: PersonalizationPreset?): PersonalizationPreset? =
        presetParameterDataSource.resolvePreset(current)

    /** The second step (StepBContinuation): applies [resolved] as the session's preset. */
    suspend fun stepB(resolved: PersonalizationPreset?): Any = preset.apply(resolved)
}
