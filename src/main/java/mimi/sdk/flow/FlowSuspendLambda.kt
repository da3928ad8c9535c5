/*
 * Runs six two-value coroutine bodies against an owner object, with caseIndex choosing the body.
 * Each invoke call casts its two values and continuation, builds a fresh instance with the same
 * owner and index, stores the values in firstArg and secondArg, and runs invokeSuspend at once
 * with a successful Unit result. invokeSuspend first rethrows any failure carried by its result.
 * It then derives one of five things: a sheet status from a user and test results, a filtered list
 * of command sections, a levels-or-empty profile state, or audio session bookkeeping on
 * AudioModel; the last two cases forward the values to the owner's handler. The arity 3 passed to
 * SuspendLambda counts the two values plus the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package mimi.sdk.flow

import Pw.t_2
import Pw.y_2
import app.audio.flow.MappedFlow
import app.audio.flow.SendAgentContextUseCase
import app.audio.flow.SendCloudDataUseCase
import app.audio8.AgentConfigHolder
import app.assistant3.Completed
import app.assistant3.Disconnected
import app.assistant3.LunaAudioState
import app.assistant3.LunaState
import app.command.StateAwareCommand
import app.command.StateAwareCommandSection
import app.command.model.LabeledItem
import app.command.model.RemoteCommand
import app.injection.StoreDependencies
import app.appkit2.FeatureId
import app.logging.Logger2
import audio.AudioModel
import app.luna2.VoiceControlUseCase
import app.profile.cards.ProfileEmpty
import app.profile.cards.ShownLevelsState
import app.profile.cards.YourPersonalizationViewModel
import app.scanning.IndexedFlowCollector
import app.voicecontrol2.RepositoryHolder
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.testflow.activity.TestType
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import tuning.Ab1568RelayFotaControl
import tuning.CommandFallback
import tuning.TuningEvent
import tuning.TuningHolder
import tuning.TuningResult
import tuning.TuningState

// Two-argument suspend lambdas sharing one class; caseIndex selects the body and owner is the enclosing instance.
class FlowSuspendLambda(
    val owner: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(3, completion), (Any?, Any?, Any?) -> Any? {

    /**
     * Set by invoke on the fresh instance just before invokeSuspend reads it back with the cast
     * for the same caseIndex.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null

    /**
     * Casts fail with an exception if owner or an argument has a type other than the one the case
     * expects, and any index other than 0 to 4 falls through to the else branch, which uses index
     * 5.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Nullable casts here let a null user or null test results through to the status
                // rules below.
                val user = p1 as MimiUser?
                val testResults = p2 as MimiTestResults?
                val continuation = p3 as Continuation<Any?>
                // A new instance per call keeps each call's values apart and leaves this
                // instance's own firstArg and secondArg untouched.
                FlowSuspendLambda(owner as SheetViewModel, continuation, 0).apply {
                    firstArg = user
                    secondArg = testResults
                }.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                // Both lists are cast as non-null, so a null list fails here instead of reaching
                // the matching code.
                val owners = p1 as List<Pair<LabeledItem, RemoteCommand>>
                val searching = p2 as List<Pair<LabeledItem, RemoteCommand>>
                val continuation = p3 as Continuation<Any?>
                FlowSuspendLambda(owner as RepositoryHolder, continuation, 1).apply {
                    firstArg = owners
                    secondArg = searching
                }.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val viz = p1 as PersonalizationVisualization?
                val testType = p2 as TestType?
                val continuation = p3 as Continuation<Any?>
                FlowSuspendLambda(owner as YourPersonalizationViewModel, continuation, 2).apply {
                    firstArg = viz
                    secondArg = testType
                }.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val audioState = p1 as LunaAudioState
                val state = p2 as LunaState
                val continuation = p3 as Continuation<Any?>
                FlowSuspendLambda(owner as AudioModel, continuation, 3).apply {
                    firstArg = audioState
                    secondArg = state
                }.invokeSuspend(Result.success(Unit))
            }
            4 -> {
                val comp = p1 as TuningState
                val result = p2 as TuningEvent
                val continuation = p3 as Continuation<Any?>
                FlowSuspendLambda(owner as TuningHolder, continuation, 4).apply {
                    firstArg = comp
                    secondArg = result
                }.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val owners = p1 as CommandFallback?
                val searching = p2 as TuningResult?
                val continuation = p3 as Continuation<Any?>
                FlowSuspendLambda(owner as Ab1568RelayFotaControl, continuation, 5).apply {
                    firstArg = owners
                    secondArg = searching
                }.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * getOrThrow makes a failed result propagate as its exception before any case body runs.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return when (caseIndex) {
            0 -> {
                val user = firstArg as MimiUser?
                val testResults = secondArg as MimiTestResults?
                val hasAccountStatus = user?.anonymous == false || user?.yearOfBirth != null
                // null when there are no test results at all
                val hasTestResults = testResults?.let { it.mt != null || it.ptt != null }

                when {
                    // A null user wins over everything else, whatever the test results hold.
                    user == null -> GainCoroutine(true)
                    // For example, an anonymous user with no year of birth but a non-null mt
                    // result gives Done.
                    hasAccountStatus || hasTestResults == true -> Done
                    // Reached only without account status and with null test results; present
                    // results with both mt and ptt null fall to GainCoroutine(false).
                    hasTestResults == null -> Idle
                    else -> GainCoroutine(false)
                }
            }
            1 -> {
                val owners = firstArg as List<Pair<LabeledItem, RemoteCommand>>
                val searching = secondArg as List<Pair<LabeledItem, RemoteCommand>>
                // Every section keeps its name and order, and a section can end up with an empty
                // command list when none of its commands qualify.
                val sections = (owner as RepositoryHolder).repository.getProperties().sections
                sections.map { section ->
                    StateAwareCommandSection(
                        section.name,
                        section.commands.mapNotNull { command ->
                            val cabinet = searching.firstOrNull { it.second == command }
                            val iterator = owners.firstOrNull { it.second == command }
                            // A command is kept only if it is in owners and also either in
                            // searching or its qv.b_2.q set contains the EXTENDED_VOICE_CONTROL
                            // id. For example, a command present in owners, absent from searching,
                            // with that id yields StateAwareCommand(label, command, false).
                            val fake = if (iterator != null) {
                                val authenticated = qv.b_2.q(command).contains(FeatureId.EXTENDED_VOICE_CONTROL.id)
                                if (cabinet != null || authenticated) {
                                    StateAwareCommand(iterator.first, iterator.second, cabinet != null)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            fake
                        }
                    )
                }
            }
            2 -> {
                val viz = firstArg as PersonalizationVisualization?
                val testType = secondArg as TestType?
                val levels = viz?.levels?.takeIf { it.isNotEmpty() }
                // A PTT test type hides existing levels, while a null test type still shows them.
                if (levels != null && testType != TestType.PTT) {
                    ShownLevelsState(levels)
                } else {
                    ProfileEmpty
                }
            }
            3 -> {
                val audioState = firstArg as LunaAudioState
                val state = secondArg as LunaState
                val model = owner as AudioModel
                // While a session is starting, a Disconnected update is dropped before any field
                // changes.
                if (model.sessionStarting && state is Disconnected) {
                    Logger2.instance.debug("LNA | AudioModel | Ignoring Disconnected state because we are connecting...")
                    return Unit
                }

                val newConnected = state !is Disconnected
                // true when the connection state changes with this update
                model.initialized = model.connected != newConnected
                Logger2.instance.debug("LNA | AudioModel | observeLunaAudioStateUseCase | onEach: $audioState")
                model.muted = audioState.isLunaMuted
                // The mute flag is mirrored on both the model and its session so the two stay in
                // step.
                model.dataSource.holder.session.muted = audioState.isLunaMuted
                val hasAtLeastOneUserMessage = model.hasUserMessage
                if (hasAtLeastOneUserMessage) {
                    Logger2.instance.warn("LNA | AudioModel | hasAtLeastOneUserMessage false")
                    model.lunaConnecting = false
                }

                model.connected = newConnected
                if (state is Completed) {
                    // The flag is set under model.lock before checkCompletion runs, so that check
                    // sees it.
                    synchronized(model.lock) { model.completionPending = true }
                    model.checkCompletion()
                }

                // The null checks below start each job at most once across repeated updates that
                // carry a user message.
                if (hasAtLeastOneUserMessage) {
                    synchronized(model.lock) {
                        model.completionPending = false
                        model.completionReady = false
                    }
                    Logger2.instance.debug("LNA | AudioModel | resetCompletionFlags")
                    if (model.batteryJob == null) {
                        model.batteryJob = t_2.u(
                            t_2.s(
                                model.sessionFlow.run {
                                    val stateFlow = (primary as VoiceControlUseCase).voiceControlDataSource.stateProvider
                                    y_2(
                                        stateFlow,
                                        SendCloudDataUseCase(this, null),
                                        4
                                    )
                                },
                                (model.dispatcher as StoreDependencies).dispatcher
                            ),
                            model
                        )
                    }
                    if (model.voiceJob == null) {
                        model.voiceJob = t_2.u(
                            t_2.s(
                                MappedFlow(
                                    y_2(
                                        IndexedFlowCollector(
                                            (model.sessionTracker.source as AgentConfigHolder).agentConfig,
                                            1
                                        ),
                                        SendAgentContextUseCase(model.sessionTracker, null),
                                        4
                                    ),
                                    0
                                ),
                                (model.dispatcher as StoreDependencies).dispatcher
                            ),
                            model
                        )
                    }
                } else if (!newConnected) {
                    // Without a user message and with no connection, b(null) is called on each job
                    // and the reference is cleared, so a later update can create fresh jobs.
                    model.batteryJob?.b(null)
                    model.batteryJob = null
                    model.voiceJob?.b(null)
                    model.voiceJob = null
                }

                // resetSession runs only on a change into disconnection. A second Disconnected in
                // a row leaves initialized false and skips it.
                if (!model.connected && model.initialized) {
                    Logger2.instance.debug("LNA | AudioModel | observeLunaAudioStateUseCase | DISCONNECTED Received. State changed -> Clear Session Jobs")
                    model.resetSession(false)
                }
                Unit
            }
            4 -> {
                // The handler receives the event first and the state second, the reverse of the
                // incoming order.
                val comp = firstArg as TuningState
                val result = secondArg as TuningEvent
                (owner as TuningHolder).handler.invoke(result, comp)
            }
            else -> {
                // Arguments are again passed reversed, with the result first and the fallback
                // second.
                val owners = firstArg as CommandFallback?
                val searching = secondArg as TuningResult?
                (owner as Ab1568RelayFotaControl).handler.invoke(searching, owners)
            }
        }
    }
}
