package app.battery3

import app.di12.AppContainer
import app.device2.DeviceRepositoryHolder
import app.events.featureOpenEvent
import app.feature.experience.PurchaseStore
import app.appkit2.FeatureId as ExperienceFeature
import app.appkit2.FreeProductState
import app.appkit2.PricingModel
import app.battery5.SheetAction
import app.di.AppComponent
import kotlinx.coroutines.flow.first

internal suspend fun loadBatteryPrediction(viewModel: SuperhearingViewModel) {
    // The bound device's current battery levels: the first value the feature's device state
    // loader gives (it throws while no device is bound).
    val source = AppComponent.instance.repositories().deviceStateLoader
    viewModel.applyBatteryLevel(source.loadDeviceState().first() as SheetAction)
    val plugin = AppContainer.pluginStore.getPlugins().firstOrNull { it.id == ExperienceFeature.BATTERY_PREDICTION.id }
    // No event is sent when the plugin is absent or toModel returns null. An empty addedAt marks
    // the open as coming from a package.
    plugin?.toModel()?.let { model ->
        AppContainer.pluginStore.trackEvent(
            featureOpenEvent(
                "battery-prediction",
                true,
                ExperienceFeature.BATTERY_PREDICTION.id,
                if (model.status is FreeProductState) PricingModel.FREE else PricingModel.ONE_TIME_PURCHASE,
                null,
                model.addedAt.isEmpty()
            )
        )
    }
    // This runs last, so the battery level is applied before device updates are observed.
    viewModel.observeDeviceFlow()
}
