package app.battery3

import app.di12.AppContainer
import app.device2.DeviceRepositoryHolder
import app.events.featureOpenEvent
import app.feature.experience.PurchaseStore
import app.appkit2.FeatureId as ExperienceFeature
import app.appkit2.FreeProductState
import app.appkit2.PricingModel

internal suspend fun loadBatteryPrediction(viewModel: SuperhearingViewModel) {
    // This is an unchecked cast, so it throws ClassCastException if the current update source is
    // not a DeviceUpdateSource.
    val source = PurchaseStore.instance.dependencies().deviceUpdateSource.value as DeviceRepositoryHolder.DeviceUpdateSource
    viewModel.applyBatteryLevel(source.repository.getBatteryTelemetry())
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
