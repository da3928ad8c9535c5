/*
 * Builds a processing session. It first signals activation, resolves the preset source and logs
 * the resolver's class name. Next it turns the preset, test-result, current-preset and settings
 * flows into update flows through chained steps and merges them. The merged flow and the event
 * sink go to a Coordinator, which becomes part of the TestFlowEvent that is emitted, wrapped in a
 * kind-0 ParameterUpdateHandler, and returned. execute runs this through ActiveSessionExecutor.run
 * under an id.
 */
package processing

import app.coroutines2.TestFlowEvent
import app.events2.Coordinator
import app.flows.TransformedFlow
import app.logging.Logger
import app.mapping.FlowMapping
import app.operators.OperatorFlow
import app.parameters.TestResultMapping
import app.parameters.parameterFlow
import app.personalization.ProcessingConfiguration
import personalization.PersonalizationResolver
import app.settings.SettingsMapping
import kotlinx.coroutines.flow.merge

class StartSessionContinuation(
    private val owner: AuthClients,
    private val config: ProcessingConfiguration
) {
    /** The form activateSession calls (the last argument is the compiled form's continuation slot, not used). */
    constructor(owner: AuthClients, config: ProcessingConfiguration, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(owner, config)

    /**
     * emit is called exactly twice: once with ActivatingState before any flow is built, and once
     * with the session handler just before returning.
     */
    suspend operator fun invoke(emit: (Any) -> Unit): TestFlowEvent {
        emit(ActivatingState)

        val presetParameterDataSource =
            PersonalizationResolver(config.personalization.state.presetSource, owner.deviceState.device)

        // The logged name comes from the resolver class, not the instance, so it reads the same on
        // every call.
        val simpleName = PersonalizationResolver::class.java.simpleName
        Logger.log(
            owner.logger.tag,
            4,
            "Activating ProcessingSession with presetParameterDataSource: $simpleName",
            null
        )

        // presetStore.state() is read twice, so presetFlow and currentPresetFlow feed separate
        // mappings and chains.
        val sources = owner.sessionSources
        val presetFlow = sources.presetStore.state().flow
        val presetMapping = FlowMapping(presetFlow, 22)
        val testResultsFlow = sources.testResults.source.flow
        val testResultMapping = TestResultMapping()
        val currentPresetFlow = sources.presetStore.state().flow
        val currentPresetMapping = FlowMapping(currentPresetFlow, 21)
        val settingsFlow = sources.settings.store.value.flow
        val settingsMapping = SettingsMapping(settingsFlow)

        // The preset and test-result chains each wrap their source in parameterFlow and pass it
        // through three OperatorFlow steps that share one mapping. The settings chain starts from
        // the raw flow instead.
        val presetStep1 = OperatorFlow(parameterFlow(presetFlow), presetMapping, 17)
        val presetStep2 = OperatorFlow(presetStep1, presetMapping, 16)
        val presetUpdates = OperatorFlow(presetStep2, presetMapping, 18)
        val testResultStep1 = OperatorFlow(parameterFlow(testResultsFlow), testResultMapping, 14)
        val testResultStep2 = OperatorFlow(testResultStep1, testResultMapping, 13)
        val testResultUpdates = OperatorFlow(testResultStep2, testResultMapping, 15)
        val currentPresetStep = OperatorFlow(parameterFlow(currentPresetFlow), currentPresetMapping, 12)
        val currentPresetUpdates = TransformedFlow(currentPresetStep, 7)
        val settingsStep = OperatorFlow(settingsFlow, settingsMapping, 10)

        // All update sources are merged into one flow for the session's coordinator
        val parameterUpdates = listOf(
            presetUpdates,
            testResultUpdates,
            currentPresetUpdates,
            OperatorFlow(settingsStep, settingsMapping, 11)
        ).merge()

        val coordinator = Coordinator(parameterUpdates, sources.eventSink)
        val session = TestFlowEvent(
            presetParameterDataSource,
            owner.parameterController,
            coordinator,
            owner.executor
        )
        // With kind 0 the handler returns session when invoked, so the emitted handler gives back
        // the same session this method returns.
        emit(ParameterUpdateHandler(session, 0))
        return session
    }
}

/** Starts a processing session with [step]; the session it builds becomes the active one. */
suspend fun ActiveSessionExecutor.execute(id: String, step: StartSessionContinuation): TestFlowEvent =
    run(id) { emit -> step(emit) }
