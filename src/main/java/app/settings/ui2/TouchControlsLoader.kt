package app.settings.ui2

import androidx.lifecycle.viewModelScope
import app.events.featureOpenEvent
import app.appkit2.FeatureId
import app.appkit2.PricingModel
import app.config.ConfigHolder
import app.device7.ConfigRepository
import app.device7.DeviceExperiencesRepository
import app.di12.AudioModel
import app.features.FeatureStatus
import app.shortcut2.ShortcutManager
import app.touch.TouchControlProperties
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TouchControlsLoader(
    private val viewModel: HeadsetViewModel
) {

    suspend fun run() {
        val featureManager = ShortcutManager.lock.getDeviceManager()
        // Both casts throw ClassCastException if the device manager holds other types; a null
        // properties value falls back to the default layout.
        val repo = featureManager.firmwareLazy.value as ConfigRepository
        val currentConfig = (repo.configDataSource as ConfigHolder).properties ?: TouchControlProperties.DEFAULT

        // The experiences are read from the shared instance; the repository must still be the device one
        featureManager.experienceRepository() as DeviceExperiencesRepository
        val experiencesList = AudioModel.instance.loadExperiences()
        val touchEnabled = experiencesList.firstOrNull {
            it.type.id == FeatureId.TOUCH_CONTROL.getId()
        }

        val touchFeatureId = FeatureId.EXTENDED_TOUCH_CONTROL.getId()
        val extendedTouchEnabled = experiencesList.firstOrNull {
            it.type.id == touchFeatureId
        }
        // A missing extended entry counts as disabled, so the upgrade button is shown.
        val extendedEnabled = extendedTouchEnabled?.let {
            FeatureStatus.isFeatureEnabled(it.backgroundColor)
        } ?: false

        // copy keeps every other field of the current state and replaces only these two.
        viewModel.state.value = viewModel.state.value.copy(
            sections = currentConfig.sections,
            showUpgradeButton = !extendedEnabled,
        )

        // True only when addedAt is present and empty; a null addedAt or a missing entry gives
        // false.
        val touchControlEnabled = touchEnabled?.let { it.addedAt?.isEmpty() == true } ?: false
        AudioModel.instance.logEvent(
            featureOpenEvent(
                "touch-control",
                true,
                FeatureId.TOUCH_CONTROL.getId(),
                PricingModel.FREEMIUM,
                extendedEnabled,
                touchControlEnabled
            )
        )

        val bridaNix = ShortcutManager.lock.getDeviceManager().bridaNixLazy.value
        // Both collectors live in viewModelScope, so run returns without waiting on them; each
        // further call adds another pair.
        bridaNix.state
            .onEach { stateValue ->
                viewModel.collect(stateValue)
            }
            .launchIn(viewModel.viewModelScope)
        bridaNix.events
            .onEach { value ->
                viewModel.collectEvents(value)
            }
            .launchIn(viewModel.viewModelScope)
    }
}
