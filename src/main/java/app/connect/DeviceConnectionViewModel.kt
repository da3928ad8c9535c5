package app.connect

import androidx.lifecycle.MutableLiveData
import app.analytics.query.AnalyticsQuery
import app.analytics.sync.AdvancedAnalyticsRepository
import app.analytics.sync.AnalyticsItemsFlow
import app.analytics2.AnalyticsTracker
import app.analytics2.PendingAnalyticsFlow
import app.analytics5.AnalyticsSettings
import app.bluetooth.BluetoothProfileManager
import app.bluetooth.ExperienceLibraryManager
import app.build.AppConfig
import app.build.CoroutineDispatchers
import app.build.SchedulerProvider
import app.connection.ChartView
import app.core.ComponentFactory
import app.crusher.CapabilityLoader
import app.device.DeviceStateProvider
import devices.DeviceProfile
import app.analytics2.AnalyticsSendContinuation
import app.dispatch3.TaggedDelegate
import app.experience.storage.DeviceInfoCache
import app.connect.FunctionWrapper
import app.logging.Logger2
import app.registry.ComponentRegistry
import app.room.RoomFlows
import io.reactivex.rxjava3.disposables.Disposable
import app.session.ConnectionState
import app.session.SessionState
import app.sink.SessionSink
import app.ui.compound.CompoundButtonHelper
import app.ui4.BaseViewModel
import app.util4.OnboardingPreferences
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsDao_Impl
import com.google.android.gms.internal.measurement.d1_2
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
    private val componentFactory: ComponentFactory,
    internal val experienceLibraryManager: ExperienceLibraryManager,
) : BaseViewModel() {

    internal var connectionSubscription: Disposable? = null

    val uiState: MutableLiveData<AppState> = MutableLiveData()

    /**
     * Failures of load are swallowed by onErrorComplete, so only sync errors trigger retry.
     * retry(2) resubscribes the whole chain, so load and sync run up to three times. Success
     * creates the analytics profile, and the final failure falls back to Default.
     */
    init {
        // Collection is enabled before the asynchronous load below starts.
        ComponentRegistry.getInstance().get(AnalyticsSettings::class.java).collectionEnabled = true

        // Load the app config and the data store, retrying up to twice, and report on the main thread
        addDisposable(
            Completable.fromCallable { appConfig.load() }
                .doOnError { }
                .onErrorComplete()
                .andThen(Completable.defer { dataStore.sync() })
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable<Any>()
                .retry(2L)
                .ignoreElements()
                .subscribe({ createAdvancedAnalyticsProfile() }, { uiState.postValue(AppState.Default) })
        )
    }

    /**
     * Both branches end with the callback returning the current connected check. On any failure,
     * the callback returns its negation instead.
     */
    internal suspend fun applyConnectionState(frameConnected: Boolean) {
        try {
            if (frameConnected) {
                // The callback returns false while Connecting is recorded, until the assignment
                // below replaces it.
                guestModeHandler.repository.setRepositoryCallback { false }
                sessionTracker.updateState(state = SessionState.Connecting)
            } else {
                sessionTracker.updateState(state = SessionState.ScanningDevices)
            }
            guestModeHandler.repository.setRepositoryCallback { appProperties.current().isConnected() }
            sessionTracker.updateState(state = ConnectionState.Monitoring)
        } catch (e: Exception) {
            Logger2.instance.errorWithCause("Init guest mode error", e)
            guestModeHandler.repository.setRepositoryCallback { !appProperties.current().isConnected() }
        }
    }

    internal fun startGuestModeSetup() {
        launch {
            GuestModeSetup(this@DeviceConnectionViewModel).invoke(this)
        }
    }

    /**
     * Cancelling the returned Job also cancels both connection attempts, because they are started
     * with async in this launch's scope.
     */
    fun startConnectionTask(guestModeHandler: Boolean): Job {
        return launch {
            ConnectWithFallback(this@DeviceConnectionViewModel).invoke(this)
        }
    }

    /**
     * Guards against creating the profile twice. This method is public and is also called by the
     * init chain on success.
     */
    private var advancedAnalyticsProfileCreated: Boolean = false

    fun createAdvancedAnalyticsProfile() {
        // Check if advanced analytics is disabled
        if (!analyticsConfig.B()) {
            Logger2.instance.error("Advanced analytics is disabled")
            return
        }
        
        Logger2.instance.error("Advanced analytics create profile")
        
        // Create profile only once
        if (advancedAnalyticsProfileCreated) return
        advancedAnalyticsProfileCreated = true

        launch {
            AnalyticsSendContinuation(this@DeviceConnectionViewModel).invoke(this)
        }
        // Start analytics tracking: watch stored profile and event items and upload them on the IO dispatcher
        val deviceConfig = appProperties.current().getConfig()
        // The tracker's repository must be an AdvancedAnalyticsRepository backed by
        // AdvancedAnalyticsDao_Impl. Otherwise these casts throw ClassCastException.
        val repository = analyticsTracker.repository as AdvancedAnalyticsRepository
        val dao = repository.dao as AdvancedAnalyticsDao_Impl
        val database = dao.database
        val profileItems = AnalyticsItemsFlow(
            RoomFlows.createFlow(database, arrayOf("create_profile_items"), AnalyticsQuery(9)),
            repository,
            0
        )
        val eventItems = AnalyticsItemsFlow(
            RoomFlows.createFlow(database, arrayOf("event_items"), AnalyticsQuery(dao, 7)),
            repository,
            1
        )
        PendingAnalyticsFlow(merge(profileItems, eventItems), analyticsTracker, 0)
            .onEach { analyticsTracker.upload(deviceConfig, it) }
            .launchIn(this + Dispatchers.IO)
    }
}
