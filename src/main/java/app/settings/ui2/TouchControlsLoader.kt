/*
 * Loads the touch control screen by reading the device's current touch properties and checking the
 * touch and extended touch features. It writes the sections and the upgrade flag into the view
 * model's SectionsState and logs a feature-open event. Then it starts collecting the bridaNix
 * visibility and argument flows in viewModelScope. The class is itself a suspending function of a
 * CoroutineScope, so it can be launched directly, and it ignores that scope.
 */
package app.settings.ui2

import androidx.lifecycle.viewModelScope
import app.events.featureOpenEvent
import app.appkit2.FeatureId
import app.appkit2.PricingModel
import app.touchdata.TouchPropertiesDataSource as ConfigHolder
import app.device7.ConfigRepository
import app.di12.AudioModel
import app.shortcut2.ShortcutManager
import app.touch.TouchControlProperties
import kotlinx.coroutines.flow.launchIn
import app.flow2.CollectFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TouchControlsLoader(
    private val viewModel: HeadsetViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The form HeadsetViewModel launches it in; [completion] is the caller's slot and is not used. */
    constructor(viewModel: HeadsetViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val featureManager = ShortcutManager.lock.getDeviceManager()
        val repo = featureManager.firmwareLazy.value as ConfigRepository
        // Both casts throw if the device manager holds other implementations. Null properties fall
        // back to TouchControlProperties.DEFAULT.
        val currentConfig = (repo.configDataSource as ConfigHolder).properties ?: TouchControlProperties.DEFAULT

        // The experiences are read from the shared instance
        val experiencesList = AudioModel.instance.collectFeatures().mapNotNull { it.toModel() }
        val touchEnabled = experiencesList.firstOrNull {
            it.type.id == FeatureId.TOUCH_CONTROL.getId()
        }

        val touchFeatureId = FeatureId.EXTENDED_TOUCH_CONTROL.getId()
        val extendedTouchEnabled = experiencesList.firstOrNull {
            it.type.id == touchFeatureId
        }
        // With no extended touch feature, extendedEnabled is false and the upgrade button is
        // shown.
        val extendedEnabled = extendedTouchEnabled?.let {
            AudioModel.instance.isPurchased(it)
        } ?: false

        // Throws ClassCastException unless the state holds a SectionsState; copy keeps its other
        // fields.
        viewModel.state.value = (viewModel.state.value as SectionsState).copy(
            sections = currentConfig.sections,
            showUpgradeButton = !extendedEnabled,
        )

        // True only when the touch feature exists and its addedAt is non-null and empty. A null
        // addedAt or a missing feature gives false.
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

        val bridaNix = ShortcutManager.lock.getDeviceManager().bridaNixState
        // Both collections last as long as viewModelScope, so each further call to run starts
        // another pair of collectors.
        CollectFlow(bridaNix.visible, SetEnabledLambda(viewModel, null), 4)
            .launchIn(viewModel.viewModelScope)
        CollectFlow(bridaNix.args, UpdateStateLambda(viewModel, null), 4)
            .launchIn(viewModel.viewModelScope)
    }
}
