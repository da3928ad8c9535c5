package app.language

import app.appkit2.FeatureId
import app.appkit2.PricingModel
import app.di12.AppContainer
import app.events.featureOpenEvent
import app.plugins.isCompleteState
import app.voice.VoiceControlRegistry

internal suspend fun loadVoiceControl(viewModel: VoiceControlViewModel) {
  VoiceControlRegistry.manager.config.getVoiceControlManager()
  // send the open event to analytics and show the upgrade prompt unless extended voice control is complete
  val experiences = AppContainer.collectFeatures()
  // Extended voice control comes under voice control's feature: it is read from every experience of the config (as the voice filters read it).
  val extendedExperience = AppContainer.rentaNex.pluginObjects.value.mapNotNull { it.toModel() }.firstOrNull { it.type.id == FeatureId.EXTENDED_VOICE_CONTROL.id }
  // An upgrade is required while the extended feature is offered and not yet complete (bought).
  val isEnableUpgradedRequired = extendedExperience != null && !extendedExperience.status.isCompleteState()
  val experience = experiences.firstOrNull { it.experienceId() == FeatureId.VOICE_CONTROL.id }
  // Free only when the feature exists with an empty price; a missing feature or null price counts
  // as not free.
  val isFree = experience?.experience?.addedAt?.isEmpty() == true
  AppContainer.logEvent(
    featureOpenEvent(
      toggleType = "voice-control",
      enabled = viewModel.state.value.isEnabled,
      featureId = FeatureId.VOICE_CONTROL.id,
      pricingModel = PricingModel.FREEMIUM,
      isFromAIMode = !isEnableUpgradedRequired,
      isUnlocked = isFree
    )
  )
  viewModel.state.value = viewModel.state.value.copy(showUpgrade = isEnableUpgradedRequired)
}
