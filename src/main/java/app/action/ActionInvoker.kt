/*
 * Runs one of many no-argument actions on the bound receiver of a function reference, chosen by
 * the integer kind fixed at construction. Each branch casts the receiver to the type it expects,
 * so pairing a kind with a receiver of another type throws ClassCastException when invoked. Most
 * branches replace a view model's state with a copy that toggles a dialog flag, start coroutine
 * work, move a flow step to another location, or send an analytics event. The result is Unit for
 * every kind except 6, which returns whatever the callback holder returns.
 */
package app.action

import androidx.appcompat.app.AlertDialog
import androidx.room.Y_2
import app.account.UserProfileViewModel
import app.appkit2.AnalyticsEvent
import app.appkit2.FeatureId
import app.appkit2.UpgradeExperience
import app.zalmemex.ZalmeMexEvent
import app.zalmemex.ZalmeMexViewModel
import app.crosssell3.ScreenViewModel
import app.di12.AppContainer
import app.flow.steps.HeaderFooterStep
import flow2.FlowLocations
import app.language.ComposeDialogFragment
import app.language.VoiceControlViewModel
import app.lifecycle.Disposables
import app.logging.Logger2
import mibevo.MibeVoState
import mibevo.MibeVoViewModel
import app.testflow.events.ContinueEvent
import app.testflow.events.EventMapBuilder
import app.testflow.events.NoiseToggleEvent
import app.testflow.events.ToneToggleEvent
import app.testflow.interruption.InterruptionStep
import app.testflow.toneNoise.PlayMode
import testflow.toneNoise.ToneNoiseAdjustStep
import app.ui2.ViewStateHolder
import app.util4.MapUtils
import app.voice.CallbackHolder
import app.voice.VoiceControlRegistry
import io.mimi.sdk.testflow.R
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound function reference that runs one of several actions on its receiver, chosen by [kind].
 */
class ActionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * All inputs come from the receiver and kind, since invoke takes no arguments; the when picks
     * exactly one branch per call.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val vm = receiver as HearingModesViewModel
                // State is replaced with a copy rather than mutated, so observers see a new value
                // in which only showInfoDialog changes.
                vm.setUiState(vm.getUiState().copy(showInfoDialog = false))
            }
            1 -> {
                val vm = receiver as HearingModesViewModel
                // Loading runs in a coroutine started through the view model's launch, so invoke
                // returns before the modes are loaded.
                vm.launch { vm.loadHearingModes() }
            }
            2 -> {
                val vm = receiver as HearingModesViewModel
                vm.setUiState(vm.getUiState().copy(showVoiceControlDialog = true))
            }
            3 -> {
                val vm = receiver as HearingModesViewModel
                // The dialog is hidden only if enabling succeeds; if enableVoiceControl throws,
                // the error is logged and the dialog state is left as it was.
                try {
                    VoiceControlRegistry.dispatcher.enableVoiceControl()
                    vm.setUiState(vm.getUiState().copy(showVoiceControlDialog = false))
                } catch (e: Exception) {
                    Logger2.default.errorWithCause("Error enabling voice control", e)
                }
            }
            4 -> {
                val vm = receiver as HearingModesViewModel
                vm.setUiState(vm.getUiState().copy(showVoiceControlDialog = false))
            }
            5 -> {
                val vm = receiver as HearingModesViewModel
                vm.launch { vm.updateHearingModes() }
            }
            6 -> {
                val holder = receiver as CallbackHolder
                // Returns early with the callback's result instead of falling through to the Unit
                // at the end.
                return holder.invokeCallback()
            }
            7 -> {
                val frag = receiver as ComposeDialogFragment
                frag.dismiss()
            }
            8 -> {
                receiver as VoiceControlViewModel
                // The receiver is cast only as a type check; tracking goes through the app-wide
                // container rather than the view model.
                AppContainer.tracker.trackUpgradeExperience(UpgradeExperience(FeatureId.EXTENDED_VOICE_CONTROL.id))
            }
            9 -> {
                val vm = receiver as VoiceControlViewModel
                vm.setState(vm.getState().copy(showConfirmationDialog = false))
            }
            10 -> {
                val vm = receiver as VoiceControlViewModel
                // Enabling runs before the dialog is hidden, so an exception from
                // enableVoiceControl leaves showConfirmationDialog unchanged and propagates to the
                // caller.
                vm.enableVoiceControl()
                vm.setState(vm.getState().copy(showConfirmationDialog = false))
            }
            11 -> {
                val vm = receiver as VoiceControlViewModel
                vm.setState(vm.getState().copy(showConfirmationDialog = true))
            }
            12 -> {
                receiver as VoiceControlViewModel
            }
            13 -> {
                val vm = receiver as ScreenViewModel
                vm.setState(vm.getState().copy(showDialog = true))
            }
            14 -> {
                val vm = receiver as ScreenViewModel
                vm.setState(vm.getState().copy(showDialog = false))
            }
            15 -> {
                val step = receiver as HeaderFooterStep
                // Parameters are built from an empty map plus the test type, then namespaced with
                // the SDK prefix before tracking.
                val params = MapUtils.withPrefix(
                    "io.mimi.sdk.testflow",
                    EventMapBuilder.build(emptyMap(), step.eventSender.testType)
                )
                step.eventSender.analytics.trackEvent(ContinueEvent(params), null)
                // The continue event is recorded before navigation to the next location.
                step.navigator().navigate(FlowLocations.NEXT)
            }
            16 -> {
                val step = receiver as HeaderFooterStep
                step.navigator().navigate(FlowLocations.BACK)
            }
            17 -> {
                val vm = receiver as ZalmeMexViewModel
                vm.eventHolder.post(ZalmeMexEvent)
            }
            18 -> {
                val st = receiver as InterruptionStep
                val section = st.contentSection

                // Built from the content section's view context with the alert dialog theme
                // overlay.
                val builder = AlertDialog.Builder(
                    section.view.context,
                    R.style.ThemeOverlay_AppTheme_AlertDialog
                )
                builder.setTitle(R.string.zalmemex_interruption_call_dialog_title)
                builder.setMessage(R.string.zalmemex_interruption_call_dialog_body)
                // Stop test ends the test through the section; take call only dismisses the dialog
                // and leaves the test running.
                builder.setPositiveButton(R.string.zalmemex_interruption_call_dialog_stop_test) { _, _ -> section.stopTest() }
                builder.setNegativeButton(R.string.zalmemex_interruption_call_dialog_take_call) { dialog, _ -> dialog.dismiss() }
                val dialog = builder.create()
                dialog.show()
            }
            19 -> {
                val st = receiver as InterruptionStep
                // The ear side is reported, then dropped from the pending collection, and only
                // then does the step navigate on.
                st.earSideEvents.reportEarSide(1, st.earSide)
                st.pendingEarSides.remove(st.earSide)
                st.navigator().navigate(FlowLocations.NEXT)
            }
            20 -> {
                val st = receiver as ToneNoiseAdjustStep
                // The cast assumes the state currently holds a PlayMode; any other value throws.
                val ps = st.playModeState.value as PlayMode
                // Toggle the noise part of the current play mode
                val newState = if (ToneNoiseAdjustStep.hasNoise(ps)) {
                    // With noise on, it is turned off and tone is kept: PLAY_BOTH becomes
                    // PLAY_TONE, PLAY_NOISE becomes PLAY_NONE.
                    if (ToneNoiseAdjustStep.hasTone(ps)) PlayMode.PLAY_TONE else PlayMode.PLAY_NONE
                } else {
                    // With noise off, it is turned on and tone is kept: PLAY_TONE becomes
                    // PLAY_BOTH, PLAY_NONE becomes PLAY_NOISE.
                    if (ToneNoiseAdjustStep.hasTone(ps)) PlayMode.PLAY_BOTH else PlayMode.PLAY_NOISE
                }
                st.playModeState.update(newState)
                // The enabled flag is read from the new state, so it reports noise after the
                // toggle; from PLAY_BOTH it sends enabled false.
                val evParams = mapOf("enabled" to ToneNoiseAdjustStep.hasNoise(newState))
                val innerParams = EventMapBuilder.build(evParams, st.noiseEvents.testType)
                val namespaced = MapUtils.withPrefix("io.mimi.sdk.testflow", innerParams)
                st.noiseEvents.analytics.trackEvent(NoiseToggleEvent(namespaced), null)
            }
            21 -> {
                val st = receiver as ToneNoiseAdjustStep
                val ps = st.playModeState.value as PlayMode
                // Toggle the tone part of the current play mode
                val newState = if (ToneNoiseAdjustStep.hasTone(ps)) {
                    // Mirror of the noise toggle: PLAY_BOTH becomes PLAY_NOISE and PLAY_TONE
                    // becomes PLAY_NONE.
                    if (ToneNoiseAdjustStep.hasNoise(ps)) PlayMode.PLAY_NOISE else PlayMode.PLAY_NONE
                } else {
                    // PLAY_NOISE becomes PLAY_BOTH and PLAY_NONE becomes PLAY_TONE, so each toggle
                    // flips only the tone part.
                    if (ToneNoiseAdjustStep.hasNoise(ps)) PlayMode.PLAY_BOTH else PlayMode.PLAY_TONE
                }
                st.playModeState.update(newState)
                val evParams = mapOf("enabled" to ToneNoiseAdjustStep.hasTone(newState))
                val innerParams = EventMapBuilder.build(evParams, st.toneEvents.testType)
                val namespaced = MapUtils.withPrefix("io.mimi.sdk.testflow", innerParams)
                // Tone toggles are reported through the tone event sender, separate from the noise
                // sender used by kind 20.
                st.toneEvents.analytics.trackEvent(ToneToggleEvent(namespaced), null)
            }
            22 -> {
                val vm = receiver as UserProfileViewModel
                // The sign-out request is tracked before the confirmation dialog is shown; no
                // sign-out happens in this branch.
                AppContainer.tracker.trackEvent(AnalyticsEvent("user_sign_out_request", emptyMap()))
                // Assigns a copy of the current state directly to the state holder, turning on
                // only showSignOutDialog.
                vm.uiState.value = vm.currentState().copy(showSignOutDialog = true)
            }
            23 -> {
                val vm = receiver as MibeVoViewModel
                vm.cancelRemoval()
            }
            24 -> {
                val vm = receiver as MibeVoViewModel
                vm.cancelRemoval()
            }
            25 -> {
                val vm = receiver as MibeVoViewModel
                // The cast assumes the state holds a MibeVoState; the copy sets isRemoving and
                // keeps every other field.
                val curr = vm.state.value as MibeVoState
                vm.state.value = curr.copy(isRemoving = true)
            }
            26 -> {
                // Passes the receiver to the accessor for onClosed on Y_2.
                Y_2.`access$onClosed`(receiver as Y_2)
            }
            27 -> {
                val holder = receiver as ViewStateHolder
                holder.updateState(3)
            }
            28 -> {
                val disposables = receiver as Disposables
                // Disposes everything held by the receiver.
                disposables.dispose()
            }
            else -> {
                // Any kind not matched above, including negative values, disposes the receiver
                // exactly as kind 28 does.
                val disposables = receiver as Disposables
                disposables.dispose()
            }
        }
        return Unit
    }
}
