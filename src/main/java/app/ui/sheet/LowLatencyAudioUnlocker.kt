/*
 * Unlocks low-latency audio for a DialogViewModel and wires that view model to data and sheet
 * flows. unlock asks the voice command plugin to unlock the latency mode and reads once whether
 * multi-mode is supported. It then starts collectors that send Rentenia state to setModelState
 * together with that flag, and the sheet's selected fragment and visibility to the owner's
 * setters. Last, if the feature appears among the experiences, it registers a feature-open event.
 */
package app.ui.sheet

import app.appkit2.FeatureId
import app.appkit2.FreeProductState
import app.appkit2.PricingModel
import app.audio4.AudioDefaults
import app.di12.AppContainer
import app.events.featureOpenEvent
import app.flows.ExperienceStore
import app.theme.crusher.DefaultConnection
import app.alvimex.BridaNixKey
import app.rentenia.sources.RenteniaDataSourceWrapper
import app.transport.dispatch.BridaNixProvider
import voice.VoiceCommandService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LowLatencyAudioUnlocker(val owner: DialogViewModel) {

    suspend fun unlock(scope: CoroutineScope) {
        // Resolves the lazily created holder before the plugin call
        ExperienceStore.lock.requireRegistry().dataSourceHolderProvider.value

        val registry = AppContainer.getDevice()
        // When no VoiceCommandService is registered, the safe cast leaves plugin null and the
        // unlock call is skipped.
        val plugin = registry.services[VoiceCommandService::class.java] as? VoiceCommandService
        plugin?.invokeMethod(
            "unlockFeature",
            arrayOf<Any?>(AudioDefaults.LATENCY_MODE.id),
        )

        val registry1 = ExperienceStore.lock
        // Resolves the lazily created holder before reading the engine state
        registry1.requireRegistry().deviceDataSourceProvider.value

        // Because this is read only once, every collected state carries this value.
        val flagSaved = registry1.requireEngine().isMultiModeSupported()

        val sourceWrapper = ExperienceStore.lock.requireRegistry().dataSourceWrapperProvider.value as RenteniaDataSourceWrapper

        // This collector runs in the caller's scope, while the two below run in the owner's scope,
        // so each stops when its own scope ends.
        sourceWrapper.renteniaDataSource.collectState()
            .onEach { owner.setModelState(it, flagSaved) }
            .launchIn(scope)

        BridaNixProvider.instance.component().states.value.run {
            selectedFragment.onEach { owner.setStateFromAction(it as BridaNixKey?) }.launchIn(owner)
            visible.onEach { owner.setFlagState(it as Boolean) }.launchIn(owner)
        }

        // No event is sent when no experience has the feature id or when toModel returns null.
        AppContainer.instance.getExperiences().find { it.id == FeatureId.LOW_LATENCY_AUDIO.id }?.toModel()?.let {
            AppContainer.registerObserver(
                featureOpenEvent(
                    "low-latency-audio",
                    owner.currentState().mode != DefaultConnection,
                    FeatureId.LOW_LATENCY_AUDIO.id,
                    if (it.status is FreeProductState) PricingModel.FREE else PricingModel.ONE_TIME_PURCHASE,
                    isFromAIMode = null,
                    isUnlocked = it.addedAt.isEmpty(),
                ),
            )
        }
    }
}
