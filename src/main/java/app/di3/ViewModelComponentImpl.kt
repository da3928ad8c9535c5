package app.di3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import di.core.DoubleCheck
import di.core.Supplier
import app.build.AppConfig
import app.build.SchedulerProvider
import app.core.holder.TaggedHolder
import app.device.status.DeviceStatus
import app.device.status.DeviceInfoRepository
import app.build.CoroutineDispatchers
import app.repository.RepositoryModule2
import app.dispatch3.TaggedDelegate
import app.experience.storage.DeviceInfoCache
import app.media.AudioStateHolder
import app.session.DeviceSessionRepository
import devices.DeviceProfile
import rentenia.device.EventBus
import javax.inject.Provider

/**
 * The component of one Hilt view model: it builds the view models of the activity's key set
 * (ApplicationComponent.buildViewModelFactory) from the application component, with the
 * SavedStateHandle of the view model being created. The view model cases of ProviderFactory come in
 * the order of the key set.
 */
class ViewModelComponentImpl(
    @JvmField val serviceComponent: ServiceComponent2,
    @JvmField val activityRetainedComponent: ActivityRetainedComponent,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val viewModelLifecycle: ViewModelLifecycle,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    private fun provider(index: Int): Supplier<Any> = ProviderFactory(serviceComponent, this, index)

    @JvmField val bluetoothConnectionLiveDataProvider: Supplier<Any> = DoubleCheck.provider(provider(2))
    @JvmField val appConfigHolderProvider: Supplier<Any> = DoubleCheck.provider(provider(5))
    @JvmField val diagnosticsBuilderProvider: Supplier<Any> = provider(18)
    @JvmField val resourceLoaderProvider: Supplier<Any> = provider(21)

    // ── Objects each view model gets its own of, built over the application component ──

    /** The device-connection worker (the same graph as ServiceComponent2.createDeviceSyncWorker). */
    fun taggedHolder(): TaggedHolder = serviceComponent.createDeviceSyncWorker()

    /** The session use case over the device session and the app's schedulers. */
    fun taggedDelegate(): TaggedDelegate = TaggedDelegate(
        serviceComponent.bluetoothSocketProvider.get() as DeviceSessionRepository,
        serviceComponent.deviceNotificationFilter.get() as SchedulerProvider,
    )

    /** The holder of the app's device profile, device-info cache and configuration. */
    fun audioStateHolder(): AudioStateHolder = AudioStateHolder(
        serviceComponent.appProperties.get() as DeviceProfile,
        serviceComponent.deviceInfoCache.get() as DeviceInfoCache,
        serviceComponent.appConfig.get() as AppConfig,
    ).apply { appStates = serviceComponent.deviceSessionManager.get() as EventBus }

    /**
     * The connection use case: it connects through the device manager, reads the app state store,
     * keeps the device-info cache and runs on the app's schedulers and dispatchers. The second
     * slot is the disconnecting role.
     */
    fun chartView(): app.connection.ConnectDeviceUseCase = app.connection.ConnectDeviceUseCase().apply {
        val bus = serviceComponent.deviceSessionManager.get() as EventBus
        first = serviceComponent.createDataSyncService()
        second = app.connection.DisconnectDeviceUseCase(bus, serviceComponent.deviceNotificationFilter.get() as SchedulerProvider)
        third = serviceComponent.deviceInfoCache.get() as DeviceInfoCache
        fourth = DeviceStatus(bus, DeviceInfoRepository(serviceComponent.createDataSyncService(), bus))
        fifth = serviceComponent.deviceNotificationFilter.get() as SchedulerProvider
        sixth = serviceComponent.coroutineDispatchers.get() as CoroutineDispatchers
        seventh = bus
        eighth = audioStateHolder()
    }

    /** The repository module of the dashboard view model (each view model gets its own). */
    fun repositoryModule(): RepositoryModule2 = RepositoryModule2()

    /** The view model classes of the key set and the ProviderFactory case that builds each. */
    private val viewModelCases: List<Pair<String, Int>> = listOf(
        "ui.state.UiStateViewModel" to 0,
        "bluetoothoff.BluetoothOffViewModel" to 1,
        "app.zalmemex.ZalmeMexViewModel" to 3,
        "app.dashboard.DashboardViewModel" to 4,
        "bridalio.BridaLioViewModel" to 6,
        "app.fota4.FotaViewModel" to 7,
        "app.inbox.InboxViewModel" to 8,
        "app.connect.MainViewModel" to 9,
        "app.connect.DeviceConnectionViewModel" to 10,
        "app.scanning.viewmodels.BluetoothConnectionViewModel" to 11,
        "app.status.DeviceStatusViewModel" to 12,
        "app.panelcontrol.PanelControlViewModel" to 13,
        "com.rentenia.earbuds.presentation.scanning.permissions.PermissionsViewModel" to 14,
        "app.onboarding.privacy.PrivacyViewModel" to 15,
        "app.scanning.ScanViewModel" to 16,
        "app.earbuds.control.SettingsViewModel" to 17,
        "app.userfeedback.UserFeedbackViewModel" to 19,
        "app.language2.LanguageViewModel" to 20,
        "app.webview2.ZalmeMexViewModel" to 22,
        "app.webview2.WebViewModel" to 23,
        "noInternet.ui.NoInternetViewModel" to 24,
    )

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        val builder = ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(viewModelCases.size)
        for ((name, index) in viewModelCases) {
            val factory = provider(index)
            builder.put(name, Provider { factory.get() as ViewModel })
        }
        return LazyClassKeyMap.of(builder.buildOrThrow())
    }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
