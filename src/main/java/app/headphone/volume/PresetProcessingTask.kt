/*
 * Runs a fixed sequence of preset and processing calls on a TestFlowEvent session, chosen by an
 * integer kind. execute() branches on that kind, and copy() keeps the session but takes the kind
 * from a ProcessingAction. store exposes single session setters, wrapped in small suspend-lambda
 * holders, for one-off changes.
 */
package app.headphone.volume

import app.coroutines.safeCall
import app.coroutines2.TestFlowEvent
import io.mimi.sdk.core.model.personalization.Personalization.PersonalizationPreset
import io.mimi.sdk.core.internal.processing.recommendation.ProcessingRecommendationFailedException

class PresetProcessingTask(
    private val session: TestFlowEvent,
    // Selects which preset steps are run by execute().
    private val kind: Int,
) {

    @Throws(ProcessingRecommendationFailedException::class)
    suspend fun execute() {
        // Each step has its own safeCall and message; kind 3 loads the user preset before enabling
        // processing and setting default intensity, kind 2 disables processing before resetting
        // the preset, and any other kind, including 4, only loads the user preset.
        when (kind) {
            3 -> {
                safeCall("Unable to load and apply user preset") {
                    session.loadAndApplyUserPreset()
                }

                safeCall("Unable to enable processing") {
                    session.setProcessingEnabled(true)
                }

                safeCall("Unable to set default intensity") {
                    session.setDefaultIntensity()
                }
            }

            2 -> {
                safeCall("Unable to disable processing") {
                    session.setProcessingEnabled(false)
                }

                safeCall("Unable to reset preset") {
                    session.resetPreset()
                }
            }

            else -> {
                safeCall("Unable to load and apply user preset") {
                    session.loadAndApplyUserPreset()
                }
            }
        }
    }

    override fun toString(): String = when (kind) {
        // Kinds 2 to 4 print the name of the first ProcessingAction entry with the same kind;
        // other kinds use the default Any representation.
        2, 3, 4 -> ProcessingAction.entries.first { it.kind == kind }.name
        else -> super.toString()
    }

    /** The same session with the steps of [action]. */
    fun copy(action: ProcessingAction): PresetProcessingTask = PresetProcessingTask(session, action.kind)

    /** The session's parameters as the one-step continuations (processing3) change them. */
    val store: Store get() = Store(session)

    /**
     * A new Store is built on every read of store, and all its setters write to the session passed
     * in.
     */
    class Store(session: TestFlowEvent) {
        val enabled = Setter<Boolean> { session.setProcessingEnabled(it) }
        val intensity = Setter<Double> { session.intensity.apply(it) }
        val param = PresetSetter(session)
    }

    /**
     * set returns whatever the wrapped lambda returns, typed only as Any.
     */
    class Setter<T>(private val apply: suspend (T) -> Any) {
        suspend fun set(value: T): Any = apply(value)
    }

    /** [load] resolves and applies the user's preset, as execute() does; [set] applies [preset] (null clears it). */
    class PresetSetter(private val session: TestFlowEvent) {
        suspend fun load(): Any = session.loadAndApplyUserPreset()
        suspend fun set(preset: PersonalizationPreset?): Any = session.preset.apply(preset)
    }
}
