/*
 * Holds the connection screen's state and drives start-up: once the app config and data store
 * load, it starts advanced analytics uploads when enabled and checks saved devices. Every
 * non-Directory value posted to uiState is routed back into updateConnectionState. Connection work
 * runs as coroutines in the view model's own scope: reconnectSavedDevice tries the stored address
 * and otherwise hands over to ConnectWithFallback through startConnectionTask, while
 * startGuestModeSetup runs GuestModeSetup. applyConnectionState sets the repository callback and
 * session states that both strategies rely on.
 */
package app.connect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.rx3.await
import app.analytics.query.AnalyticsQuery
import app.analytics.sync.AdvancedAnalyticsRepository
import app.analytics.sync.AnalyticsItemsFlow
import app.analytics2.AnalyticsTracker
import app.analytics2.PendingAnalyticsFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics as AnalyticsSettings
import app.bluetooth.BluetoothProfileManager
import app.bluetooth.ExperienceLibraryManager
import app.build.AppConfig
import app.build.CoroutineDispatchers
import app.build.SchedulerProvider
import app.connection.ConnectDeviceUseCase as ChartView
import app.core.PermissionHelper as ComponentFactory
import app.crusher.CapabilityLoader
import app.device.DeviceStateProvider
import devices.DeviceProfile
import app.dispatch3.TaggedDelegate
import app.dispatch3.sync
import app.experience.storage.DeviceInfoCache
import app.media.AudioStateHolder as FunctionWrapper
import app.logging.Logger2
import com.google.firebase.FirebaseApp as ComponentRegistry
import androidx.room.coroutines.createFlow
import io.reactivex.rxjava3.disposables.Disposable
import app.session.ConnectionState
import app.session.SessionState
import app.holder2.LogAdvancedAnalyticsEventUseCase as SessionSink
import app.ui.compound.BluetoothPermissionChecker as CompoundButtonHelper
import app.ui4.BaseViewModel
import app.preferences.OnboardingPreferences
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsDaoImpl as AdvancedAnalyticsDao_Impl
import app.events.AdvancedAnalyticsGate as d1_2
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * ConnectWithFallback and GuestModeSetup reach the internal members directly, so renaming or
 * hiding them affects those strategies.
 */
@HiltViewModel
class DeviceConnectionViewModel @Inject constructor(
    internal val deviceRepository: ChartView,
    internal val devicePreferences: DeviceInfoCache,
    internal val schedulerProvider: SchedulerProvider,
    internal val appStateProvider: CompoundButtonHelper,
    private val guestModeHandler: DeviceStateProvider,
    appConfig: AppConfig,
    internal val onboardingPreferences: OnboardingPreferences,
    internal val dataStore: TaggedDelegate,
    internal val sessionTracker: FunctionWrapper,
    internal val appProperties: DeviceProfile,
    internal val deviceFactory: CapabilityLoader,
    private val analyticsConfig: d1_2,
    private val analyticsTracker: AnalyticsTracker,
    internal val analyticsSink: SessionSink,
    private val coroutineDispatchers: CoroutineDispatchers,
    internal val connectedDevicesManager: BluetoothProfileManager,
    internal val componentFactory: ComponentFactory,
    internal val experienceLibraryManager: ExperienceLibraryManager,
) : BaseViewModel() {

    internal var connectionSubscription: Disposable? = null

    /**
     * Written with postValue throughout, so any thread may set it; several posts made before the
     * main thread runs collapse to the latest value, so startRouter can miss an intermediate
     * state.
     */
    val uiState: MutableLiveData<AppState> = MutableLiveData()

    /**
     * Reconnect and Default are no start destination themselves: they are routed through
     * updateConnectionState (the onboarding checks, guest mode, scanning), connected for Reconnect.
     * The main screen observes the Directory values (MainScreenCallback kind 1).
     */
    private val startRouter = Observer<AppState> { state ->
        if (state !is Directory) {
            // Example: posting Reconnect calls updateConnectionState(true), and posting Default
            // calls it with false; each value starts its own coroutine, so two quick values can
            // overlap.
            launch { updateConnectionState(state == AppState.Reconnect) }
        }
    }

    init {
        // observeForever has no lifecycle owner, so the router sees every value until onCleared
        // removes it; uiState and startRouter are declared above this block and are already
        // initialized when it runs.
        uiState.observeForever(startRouter)
    }

    override fun onCleared() {
        // Without this removal, the LiveData would keep calling into a cleared view model.
        uiState.removeObserver(startRouter)
        super.onCleared()
    }

    /**
     * Connects again to the device saved last (DEVICE_ADDRESS). Reconnect follows when it connects;
     * without a saved address, or when it fails, the connection task takes over.
     */
    internal suspend fun reconnectSavedDevice() {
        // A null result means no device address was saved.
        val address = devicePreferences.sharedPreferences.getString("DEVICE_ADDRESS", null)
        if (address == null) {
            startConnectionTask(false)
            return
        }
        try {
            // await suspends until the Rx connect finishes and rethrows its error, which the catch
            // turns into the connection task.
            deviceRepository.connectTo(address).await()
            uiState.postValue(AppState.Reconnect)
        } catch (e: Exception) {
            Logger2.instance.warnWithCause("Connection | reconnect to the saved device failed", e)
            startConnectionTask(false)
        }
    }

    /**
     * The scanning screen takes over connecting: a saved-device check still running is stopped, so
     * that it does not connect behind the user's choice.
     */
    fun onScanningShown() {
        // Resetting to null after dispose leaves no finished subscription behind for later checks.
        connectionSubscription?.dispose()
        connectionSubscription = null
    }

    /**
     * onErrorComplete swallows a brandBuildType failure, so only dataStore.sync can fail the
     * chain. retry(2) resubscribes from the start, giving at most three attempts, and only a third
     * failure posts Default.
     */
    init {
        ComponentRegistry.getInstance().get(AnalyticsSettings::class.java).setCrashlyticsCollectionEnabled(true)

        // Load the app config and the data store, retrying up to twice, and report on the main thread
        compositeDisposable().add(
            Completable.fromCallable { appConfig.brandBuildType }
                .doOnError { }
                .onErrorComplete()
                .andThen(Completable.defer { dataStore.sync() })
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable<Any>()
                .retry(2L)
                .ignoreElements()
                .subscribe({ createAdvancedAnalyticsProfile(); launch { checkSavedDevices(this@DeviceConnectionViewModel) } }, { uiState.postValue(AppState.Default) })
        )
    }

    /**
     * Both branches end with the callback returning the current connected check. On any failure,
     * the callback also returns the current connected check.
     */
    internal suspend fun applyConnectionState(frameConnected: Boolean) {
        try {
            // true goes through Connecting and false through ScanningDevices; both then end in
            // Monitoring.
            if (frameConnected) {
                // The callback reports not connected only while Connecting is applied; the
                // callback set after the branch replaces it.
                guestModeHandler.repository.setRepositoryCallback { false }
                sessionTracker.updateState(state = SessionState.Connecting)
            } else {
                sessionTracker.updateState(state = SessionState.ScanningDevices)
            }
            // Calls isConnected each time the callback runs, so it follows later connection
            // changes.
            guestModeHandler.repository.setRepositoryCallback { appProperties.isConnected() }
            sessionTracker.updateState(state = ConnectionState.Monitoring)
        } catch (e: Exception) {
            Logger2.instance.errorWithCause("Init guest mode error", e)
            // Restores the live callback when a state update threw, so the fixed false callback
            // from the connected branch is not left in place.
            guestModeHandler.repository.setRepositoryCallback { appProperties.isConnected() }
        }
    }

    internal fun startGuestModeSetup() {
        launch {
            // GuestModeSetup ends by posting Reconnect, which startRouter turns into
            // updateConnectionState(true).
            GuestModeSetup(this@DeviceConnectionViewModel).invoke(this)
        }
    }

    fun startConnectionTask(guestModeHandler: Boolean): Job {
        // The returned Job is the scope handed to ConnectWithFallback, so cancelling it also
        // cancels both async attempts started there.
        return launch {
            ConnectWithFallback(this@DeviceConnectionViewModel).invoke(this)
        }
    }

    /**
     * Never reset, so the analytics flows below start at most once per view model.
     */
    private var advancedAnalyticsProfileCreated: Boolean = false

    fun createAdvancedAnalyticsProfile() {
        // Check if advanced analytics is disabled
        if (!analyticsConfig.isEnabled()) {
            Logger2.instance.error("Advanced analytics is disabled")
            // Returning before the flag is set lets a later call still create the profile once
            // analytics is enabled.
            return
        }
        
        Logger2.instance.error("Advanced analytics create profile")
        
        // Create profile only once
        if (advancedAnalyticsProfileCreated) return
        // Set before any work starts, so a repeated call returns early.
        advancedAnalyticsProfileCreated = true

        launch {
            dispatchState()
        }
        // Start analytics tracking: watch stored profile and event items and upload them on the IO dispatcher
        val deviceConfig = appProperties.getSpec().getDefaultState()
        // Casts to the concrete repository and Room DAO to reach the database; any other injected
        // implementation throws ClassCastException here.
        val repository = analyticsTracker.repository as AdvancedAnalyticsRepository
        val dao = repository.dao as AdvancedAnalyticsDao_Impl
        val database = dao.__db
        // createFlow runs its query again and emits whenever the named table changes, so new rows
        // are picked up as they are stored.
        val profileItems = AnalyticsItemsFlow(
            createFlow(database, false, arrayOf("create_profile_items"), AnalyticsQuery(9)),
            repository,
            0
        )
        val eventItems = AnalyticsItemsFlow(
            createFlow(database, false, arrayOf("event_items"), AnalyticsQuery(dao, 7)),
            repository,
            1
        )
        // Each item from either stream is uploaded with the default state read once above.
        // Collection runs on Dispatchers.IO in the view model's scope and lasts until that scope
        // is cancelled.
        PendingAnalyticsFlow(merge(profileItems, eventItems), analyticsTracker, 0)
            .onEach { analyticsTracker.upload(deviceConfig, it) }
            .launchIn(this + Dispatchers.IO)
    }
}
