/*
 * Reads the active features once and records the extended assistant's presence and completion
 * status in the state, which also ends loading. It then reports a feature-open event for the
 * native assistant to the app kit.
 */
package app.assistant2

import app.appkit2.Experience
import app.appkit2.PricingModel
import app.appkit2.FeatureId.EXTENDED_NATIVE_ASSISTANT
import app.appkit2.FeatureId.NATIVE_ASSISTANT
import app.di12.AppContainer as AudioModel
import app.events.featureOpenEvent
import app.voice.VoiceControlRegistry
import app.plugins.isCompleteState

internal suspend fun AssistantViewModel.loadAssistants() {
    val features: List<Experience> = xpCore.getActiveFeatures()
    val isSubscribed = EXTENDED_NATIVE_ASSISTANT.id in features.map { it.type.id }
    // The first call cannot throw, because && evaluates it only when the id is already in the
    // list.
    val couldBeSubscribed = EXTENDED_NATIVE_ASSISTANT.id in features.map { it.type.id } && features.first { it.type.id == EXTENDED_NATIVE_ASSISTANT.id }.status.isCompleteState()

    this.state = state.copy(
        isUpgraded = couldBeSubscribed,
        isPurchasable = isSubscribed,
        showVoiceControlSection = VoiceControlRegistry.initializedFlow.value,
        isLoading = false
    )
    // The event carries the isUpgraded value just written. Its last flag is true only when the
    // native assistant feature exists and its addedAt is empty.
    AudioModel.appKit.registerObserver(
        event = featureOpenEvent(
            "voice-assistant-google",
            true,
            NATIVE_ASSISTANT.id,
            PricingModel.FREEMIUM,
            state.isUpgraded,
            features.firstOrNull { it.type.id == NATIVE_ASSISTANT.id }?.addedAt?.isEmpty() == true
        )
    )
}
