/*
 * Sends a session's current preset, enabled flag and intensity to the dispatcher with analytics
 * skipped. It then registers an applicator on each of the three values, so later changes are
 * dispatched with analytics recorded.
 */
package app.mimi3

import app.coroutines2.NoOp
import app.coroutines2.TestFlowEvent
import app.logging.Logger2
import io.mimi.sdk.core.model.personalization.Personalization

suspend fun dispatchNewSession(dispatcher: DispatchMimiToMsdkUseCase, state: TestFlowEvent) {
    val isEnabled = state.enabled.currentValue()
    val intensity = state.intensity.currentValue()
    val preset = state.preset.currentValue()
    Logger2.instance.debug("PSMimi | DispatchMimiToMsdkUseCase new session: isEnabled=$isEnabled, intensity$intensity, preset=$preset")
    // The preset goes first, so device selection and the preset are applied before the enabled
    // state and intensity.
    val sessionPreset = state.preset.currentValue() as Personalization.PersonalizationPreset?
    dispatcher.dispatchPreset(sessionPreset, true)
    // Enabled state and intensity are only applied once a preset exists
    if (state.preset.currentValue() != null) {
        // These casts throw if the values are null or of another type. The intensity becomes a
        // Double because dispatchIntensity multiplies it by 100.
        val enabledNow = state.enabled.currentValue() as Boolean
        dispatcher.dispatchEnabled(enabledNow, true)
        val intensityNow = (state.intensity.currentValue() as Number).toDouble()
        dispatcher.dispatchIntensity(intensityNow, true)
    }
    val timeout = dispatcher.timeout
    // Each applicator gets the dispatcher's 15-second timeout and returns NoOp.INSTANCE after
    // dispatching.
    state.preset.addApplicator(timeout) { newPreset ->
        Logger2.instance.debug("PSMimi | DispatchMimiToMsdkUseCase preset changed to $newPreset")
        dispatcher.dispatchPreset(newPreset, false)
        NoOp.INSTANCE
    }
    state.intensity.addApplicator(timeout) { newIntensity ->
        Logger2.instance.debug("PSMimi | DispatchMimiToMsdkUseCase intensity changed to $newIntensity")
        dispatcher.dispatchIntensity(newIntensity, false)
        NoOp.INSTANCE
    }
    state.enabled.addApplicator(timeout) { enabled ->
        Logger2.instance.debug("PSMimi | DispatchMimiToMsdkUseCase isEnabled changed to $enabled")
        dispatcher.dispatchEnabled(enabled, false)
        NoOp.INSTANCE
    }
}
