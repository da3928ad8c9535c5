/*
 * Drives a headset dashboard's home screen: homeState holds its flags as one DashboardUiState
 * replaced by copies, deviceLiveData holds the device card, stateFlow is Idle or Disconnected, and
 * navigationEvents carries one-off screen requests. onHomeOpen either loads the card through
 * connectToDevice or goes through showDisconnected and reconnect; observeConnectionState then
 * calls connectToDevice or showDisconnected on each connection change. connectToDevice loads the
 * profile off the main thread, stores it and restarts observeBatteryState, whose streams patch the
 * card. Long-running subscriptions sit in fields that are disposed before they are replaced, so
 * calling a method again swaps its subscription instead of stacking another.
 */
package app.dashboard

import android.os.PowerManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import reactive.consumers.ConnectionStateAction
import app.media.MultiAdapter
import app.adapters.FunctionToConsumerAdapter
import app.ixnovan.RenteniaIxnoVanStateHolder
import analytics.AnalyticsController
import app.holder2.DeviceManager as DeviceManagerHolder
import app.media.AudioStateHolder
import app.ui4.BaseViewModel
import app.battery4.BatteryStateMapper
import app.device5.CallbackAdapter
import app.crusher.CapabilityLoader
import app.device.DeviceStateProvider
import app.device.GetDeviceIdsUseCase
import rentenia.ForwardingConsumer
import headphone.playback.ConnectionError as ErrorStatus
import headphone.playback.ExperienceLibraryNotLoaded as IdleStatus
import headphone.playback.PlaybackCommand
import headphone.playback.AnalyticsEvent
import headphone.playback.GainCoroutine as InternetConnectionError
import headphone.playback.PlayerTheme
import headphone.playback.DeviceConnectionStatus
import app.levels.BatteryLevel
import com.rentenia.earbuds.presentation.models.GaltetoItemState
import app.deviceinfo.DeviceProfileSetup
import app.levels.ParcelableLevel
import app.session.DeviceSessionRepository as DeviceRepositoryImpl
import connectionstate.canReconnect
import connectionstate.isConnected
import connectionstate.isConnectionReady
import connectionstate.isPaired
import connectionstate.requiresOnboarding
import app.earbuds.TaggedHolder
import app.events.EventChannel
import app.bluetooth.ExperienceLibraryManager
import app.di12.AudioModel
import app.experience2.ExperienceUiRepository
import app.appkit2.AppFeedbackMetadata
import app.appkit2.DeviceFeedbackMetadata
import app.functions.ActionCallback
import app.dashboard.EarbudsStatusMapping as DelegatingFunction
import app.functions.FunctionAdapter
import app.livedata.requireValue
import app.dashboard.AppConfigHolder
import app.dashboard.ExperienceLibraryWait as DashboardViewModelHandler
import app.logging.Logger2
import app.preferences.DashboardPreferences
import devices.DeviceProfile
import app.repository.RepositoryModule2
import app.build.SchedulerProvider
import app.indexed.IndexedProvider as StateSource
import app.experience.storage.DeviceInfoCache
import theme2.ThemeSetup
import app.dispatch3.AuthBundle
import app.dispatch3.Dispatcher
import app.usecase.LocaleRepository
import app.dispatch3.UserFeedbackUseCase as MultiTypeHolder
import app.dispatch3.TaggedDelegate
import com.rentenia.earbuds.domain.entities.UserFeedbackScenario
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable

/**
 * Hilt builds it with every dependency. dashboardNavigator is the only parameter not kept as a
 * property, and it is used only in init. Several parameters share one type (DeviceStateProvider,
 * StateSource, TaggedHolder, TaggedDelegate, AudioStateHolder, ExperienceUiRepository,
 * AnalyticsController), so below only the name tells them apart. deviceProvider answers the
 * connected, paired and onboarding checks, while connectionProvider feeds the connection state
 * streams.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    val authBundle: AuthBundle,
    val deviceProvider: DeviceStateProvider,
    val secondaryDeviceProvider: DeviceStateProvider,
    val connectionRepository: TaggedDelegate,
    val earbudsRepository: TaggedHolder,
    val audioSettings: DeviceManagerHolder,
    val connectionProvider: DeviceStateProvider,
    val dispatcherProvider: RepositoryModule2,
    val featureRepository: TaggedHolder,
    val batteryRepository: TaggedDelegate,
    val schedulerProvider: SchedulerProvider,
    dashboardNavigator: EventQueue,
    val appProperties: DeviceProfile,
    val deviceViewStateMapper: AppConfigHolder,
    val powerManager: PowerManager,
    val dashboardPreferences: DashboardPreferences,
    val feedbackPreferences: MultiTypeHolder,
    val connectionStateSource: StateSource,
    val deviceInfoSource: StateSource,
    val batterySource: StateSource,
    val settingsRepository: Dispatcher,
    val settingsStore: GetDeviceIdsUseCase,
    val experienceRepository: AudioStateHolder,
    val experienceLibraryManager: ExperienceLibraryManager,
    val eventTracker: ThemeSetup,
    val firmwareRepository: MultiAdapter,
    val firmwareUpdater: AudioStateHolder,
    val stateSource: StateSource,
    val stateSource2: StateSource,
    val featureFlags: BatteryStateMapper,
    val deviceFactory: CapabilityLoader,
    val localeRepository: LocaleRepository,
    val devicePreferences: DeviceInfoCache,
    val renteniaIxnoVanStateHolder: RenteniaIxnoVanStateHolder,
    val logSource: ExperienceUiRepository,
    val experienceUiRepository2: ExperienceUiRepository,
    val actionSource: AnalyticsController,
    val actionSink: AnalyticsController
) : BaseViewModel() {
    // This must stay above homeState. Property initializers run in declaration order, and
    // homeState's initializer calls isModernOs, which would otherwise read 0.0f and report an old
    // OS.
    val osVersion: Float = androidOsVersion()
    // Starts non-null, which lets every later update call requireValue() and copy it; fields not
    // named in a copy keep their value. isPlatformV6 and showBottomNav are opposites, so the
    // bottom nav is hidden from OS 6.0 up.
    val homeState: MutableLiveData<DashboardUiState> = MutableLiveData(
        DashboardUiState(
            isDeviceExpanded = false,
            showLoading = false,
            requiredFota = null,
            availableFota = null,
            isPanelControlVisible = false,
            deviceStateWasSet = false,
            isPlatformV6 = isModernOs(),
            showBottomNav = !isModernOs(),
            showStoreMenu = appProperties.features().isSpatialAudioEnabled(),
            showAddFeatureButton = false,
            showMediaPlayer = false,
            mediaPlayerTrack = null,
            experiences = emptyList(),
            categories = emptyList(),
            deviceLogoUrls = null,
            showDeviceImage = true,
            // The stand-in device of guest mode is bound before the guest dashboard opens.
            isGuestDevice = app.account.AccountManager.getSession().isGuest,
            isEditingMode = false,
            showToolbar = false
        )
    )

    // Idle or Disconnected. connectToDevice resets it to Idle, showConnecting sets Disconnected,
    // and checkFeedbackScenario opens the feedback prompt only while it is Idle.
    val stateFlow: MutableStateFlow<Any> = MutableStateFlow(Idle)

    // What the connecting dialog is to do (DashboardFragmentCallbacks: dismiss it, or show the
    // connection-lost dialog).
    val connectingState: MutableLiveData<ConnectingDialogState> = MutableLiveData()

    // One-off screen requests (no internet, add device, onboarding, feedback, language update,
    // device selection). They are set with value on the main thread and with postValue from
    // callbacks that may run elsewhere.
    val navigationEvents: EventChannel = EventChannel()
    // The bottom bar's tab: the destination id the dashboard fragment reports on each back stack
    // change (onDestinationChanged); the fragment selects that tab.
    val tabSelection: MutableLiveData<Int> = MutableLiveData()
    // The device card's data, null until connectToDevice loads a profile. The battery, firmware
    // and disconnect updates all skip their change while it is null.
    val deviceLiveData: MutableLiveData<DeviceProfileSetup> = MutableLiveData()
    // Derived view state: each new card value is run through toDeviceViewState while the mapped
    // LiveData is observed.
    val deviceStateMap = deviceLiveData
        .map { it.toDeviceViewState() }
    var isInitialized = true

    // Coroutine jobs. devicePollJob is loadDeviceInfo's track collection, cancelled by a new load
    // and by showDisconnected. stateJob is cancelled only in showDisconnected here. feedbackJob is
    // the latest playback command's job from onDeviceChanged.
    var devicePollJob: Job? = null
    var stateJob: Job? = null
    var feedbackJob: Job? = null

    // Rx subscriptions kept so that the method owning each one can dispose the old one before
    // subscribing again. connectionStateJob and skipObserverJob belong to observeConnectionState,
    // reconnectJob and connectionRetryJob to reconnect, and deviceStateJob (battery) and
    // batteryJob (firmware status) to observeBatteryState. connectToDevice disposes the last four
    // before it loads the card.
    var connectionStateJob: Disposable? = null
    var skipObserverJob: Disposable? = null
    var reconnectJob: Disposable? = null
    var connectionRetryJob: Disposable? = null
    var deviceStateJob: Disposable? = null
    var batteryJob: Disposable? = null
    var deviceUiState: AppFeedbackMetadata? = null
    var deviceFeedbackMetadata: DeviceFeedbackMetadata? = null
    var isSpatialEnabled = false

    // The start's steps (viewModelInit, ViewModelInitContinuation.kt), run here in order.
    internal val eventHub = DashboardEventHub(this)

    // The subscriptions that the start clears (the base class's container).
    internal val disposables: CompositeDisposable
        get() = compositeDisposable()

    // The voice-control switches of the enable-voice-control answer (SettingsUpdateCoroutine): the
    // device repository and the app's feature toggles of the locale repository's parts.
    val voiceControlSwitches: VoiceControlSwitches
        get() = VoiceControlSwitches(localeRepository.deviceRepository, localeRepository.sessionStore.featureToggles)

    // Runs once per view model. The navigator's queued items are dropped, and three collections
    // start in the view model's own scope, so they last as long as it does.
    init {
        dashboardNavigator.items.clear()
        val gVar = connectionProvider.repositoryState
        val gVar1 = DashboardStateSync(
            this,
            null
        )
        // Every connection state from connectionProvider goes through DashboardStateSync,
        // independent of the Rx observers that onHomeOpen sets up later.
        gVar.onEach(gVar1).launchIn(this)
        // Each list of the kit's experiences (set at each bind) reloads the home screen's
        // experiences while the headset is connected or the guest device is bound.
        @Suppress("UNCHECKED_CAST")
        AudioModel.instance.stepper().onEach(ListObserverCoroutine(this, null) as suspend (List<*>) -> Unit).launchIn(this)
        // The firmware updates the experience library knows of go to the home state.
        collectFotaState()
        // The language updates of the experience library ask for the language-update dialog.
        collectLanguageUpdates()
    }

    fun reconnect() {

        // Returns at once when the device state does not allow a reconnect, leaving stateFlow and
        // the loading flag as they were.
        if(!canReconnect(deviceProvider.repositorySource)) {
            return
        }

        // Sets stateFlow to Disconnected and hides loading before the attempt starts.
        showConnecting()
        Logger2.instance.debug("Reconnection | Try to reconnect")
        reconnectJob?.dispose()
        val reconnection = earbudsRepository.reconnect()
        // The app state marks the reconnection as forced while it runs (isReconnecting).
        val withSubscribe = reconnection.doOnSubscribe { markForcedReconnection(deviceProvider, true) }
        // doFinally runs after completion, error or disposal alike. So the forced-reconnection
        // mark set at subscription is cleared even when a later call disposes this attempt.
        val withFinally = withSubscribe.doFinally { markForcedReconnection(deviceProvider, false) }
        val onMain = withFinally.observeOn(
            AndroidSchedulers.mainThread()
        )
        val disposable = onMain.subscribeBy(
            onError = { Logger2.instance.logException(it) },
            onComplete = { Logger2.instance.debug("Init | Reconnection | Try to reconnect success") }
        )
        addDisposable(disposable)
        reconnectJob = disposable
        // A second subscription watches the connection state for the reconnect's outcome. Only a
        // connection with a not-yet-loaded library changes homeState here, and errors only hide
        // loading.
        connectionRetryJob?.dispose()
        val observable1 = connectionProvider.repositoryState.asObservable().subscribeOn(
                this.schedulerProvider.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            )
        val disposable2 = observable1.subscribeBy(
            onError = { error ->
                Logger2.instance.logException(error)
                homeState.value = homeState.requireValue().copy(showLoading = false)
            },
            onNext = { state ->
                // Once connected again, loading shows while the experience library still has to load.
                if (isConnected(state, true) && state.connectionStatus == IdleStatus) {
                    homeState.value = homeState.requireValue().copy(showLoading = true)
                }
            }
        )
        addDisposable(disposable2)
        connectionRetryJob = disposable2
    }

    // Cancelling the previous job first means only the latest command keeps running. For example,
    // pause then play in quick succession leaves just the play job if the pause job had not
    // finished.
    fun onDeviceChanged(command: PlaybackCommand) {
        feedbackJob?.cancel()
        val job = launch { delayedActionJob(command) }
        this.feedbackJob = job
    }

    // The mini player's buttons (app.dashboard.DashboardNavProvider kinds 0-3): each one hands its
    // command to onDeviceChanged. The provider's media analytics event is not sent here (its
    // MediaEvent/MediaEventMapper classes are missing).
    fun next() = onDeviceChanged(PlaybackCommand.NEXT)

    fun pause() = onDeviceChanged(PlaybackCommand.PAUSE)

    fun play() = onDeviceChanged(PlaybackCommand.PLAY)

    fun previous() = onDeviceChanged(PlaybackCommand.PREVIOUS)

    // An equal id is not set again, so a tab selected for its own destination ends there.
    fun onDestinationChanged(destinationId: Int) {
        if (tabSelection.value != destinationId) {
            tabSelection.value = destinationId
        }
    }

    // The mini player's state (homeState's showMediaPlayer and mediaPlayerTrack) is the headset's
    // track that loadDeviceInfo collects.
    suspend fun updateMiniPlayerControlsState() = loadDeviceInfo()

    // Example: osVersion 5.1f gives false, so homeState starts with isPlatformV6 false and
    // showBottomNav true; 6.0f gives the reverse.
    fun isModernOs(): Boolean {
        return osVersion >= 6.0f
    }

    // Sets up two subscriptions on connectionProvider's states, each replacing the one from an
    // earlier call. skip is how many readiness values to drop before the connect branch may act:
    // onHomeOpen passes 1 when it already called connectToDevice and 0 otherwise.
    fun observeConnectionState(skip: Long) {
        Logger2.instance.debug("Init | observe connection state (skip: $skip).")
        skipObserverJob?.dispose()
        // Internet errors are left out so the second stream handles them and they are not taken
        // for a lost headset. distinctUntilChanged turns the stream into transitions, so a run of
        // disconnected states logs one close and calls showDisconnected once.
        val mapped = connectionProvider.repositoryState.asObservable()
            .filter { state -> state.connectionError !is InternetConnectionError }
            .map { state -> !isConnected(state, true) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
        val disposable1 = mapped.subscribeBy(
            onError = { Logger2.instance.logException(it) },
            onNext = { isClosed: Boolean ->
                // The headset went away: the close is tracked and the dashboard waits for it.
                if (isClosed) {
                    connectionRepository.logAnalyticsEvent(AnalyticsEvent("headphone_close", emptyMap()))
                    // false starts no reconnect here; it only shows the connecting state, and the
                    // second stream connects once the headset is ready again.
                    showDisconnected(false)
                }
            }
        )
        addDisposable(disposable1)
        this.skipObserverJob = disposable1
        connectionStateJob?.dispose()
        // This stream reports internet errors as a side effect and then reacts only to changes of
        // readiness.
        val observable = connectionProvider.repositoryState.asObservable()
            .doOnNext { state ->
                if (state.connectionError is InternetConnectionError) {
                    Logger2.instance.i("Dashboard | Experience library error: InternetConnectionError")
                    // Not yet on the main thread here, so the state is posted.
                    homeState.postValue(homeState.requireValue().copy(showLoading = false))
                    navigationEvents.postValue(ShowNoInternet)
                }
            }
            .filter { state -> state.connectionError !is InternetConnectionError }
            // ready, not just connected: the state that ends a connection change counts again
            .map { state -> isConnectionReady(state) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .map { _: Any -> isConnected(deviceProvider.repositorySource, true) }
            .skip(skip)
            .filter { connected -> connected }
        val disposable = observable.subscribeBy(
            onError = { error ->
                homeState.value = homeState.requireValue().copy(showLoading = false)
                Logger2.instance.logException(error)
            },
            onNext = { connectToDevice(false) }
        )
        addDisposable(disposable)
        this.connectionStateJob = disposable
    }

    // Restarts the two streams that keep the card up to date; connectToDevice calls it after
    // storing a new card. Both need a card present and drop their value, with a log line, while
    // deviceLiveData is null.
    fun observeBatteryState() {
        deviceStateJob?.dispose()
        deviceStateJob = batteryRepository.observe().asObservable()
            .subscribeOn(schedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            // No battery state is made before the device card has a headset.
            .filter { deviceLiveData.value != null }
            .map { batteryLevel: BatteryLevel ->
                val device = deviceLiveData.value!!.device
                // createGaltetoState returns a pair: its first part becomes the card's typeState
                // and its second part, cast, becomes the itemState.
                featureFlags.createGaltetoState(batteryLevel, device.isSingleDevice, deviceLiveData.value?.device)
            }
            .subscribe(
                { pair ->
                    val current = deviceLiveData.value
                    if (current == null) {
                        Logger2.instance.debug("New state skipped because of null value!")
                    } else {
                        deviceLiveData.value = current.copy(
                            typeState = pair.first,
                            itemState = pair.second as GaltetoItemState?
                        )
                    }
                },
                { Logger2.instance.logException(it) }
            ).also { addDisposable(it) }

        batteryJob?.dispose()
        // The firmware repository's values are turned into a DeviceConnectionStatus by the
        // FunctionAdapter and stored as the card's status.
        batteryJob = firmwareRepository.source.observe().asObservable()
            .map(FunctionAdapter(DelegatingFunction(12), 7))
            .subscribeOn(schedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { status ->
                    val current = deviceLiveData.value
                    if (current == null) {
                        Logger2.instance.debug("New state skipped because of null value!")
                    } else {
                        deviceLiveData.value = current.copy(status = status as DeviceConnectionStatus)
                    }
                },
                { Logger2.instance.logException(it) }
            )
            .also { addDisposable(it) }
    }

    // Replaces any earlier track collection. The headset's API is fetched, its track info stream
    // is observed off the main thread, and each track becomes a PlayerTheme.
    fun loadDeviceInfo() {
        devicePollJob?.cancel()
        val settings = settingsRepository
        val repository: DeviceRepositoryImpl = settings.deviceRepository
        val devices = repository.fetchApi()
            .flatMapObservable { api -> api.equalizer.observeTrackInfo() }
            .subscribeOn(repository.schedulerProvider.io())
            .subscribeOn(settings.schedulers.io())
            .map { track -> track.toPlayerTheme() }
        // On an error the flow asks this retry object, with the cause and attempt count, whether
        // to resubscribe; when it says no, the error ends the collection.
        val retry = RetryOnErrorJob(RetryOnErrorJob.Type.MEDIA_PLAYER_ERROR)
        devicePollJob = devices.asFlow()
            .onEach { track: PlayerTheme ->
                homeState.value = homeState.requireValue()
                    .withMediaPlayerTrack(track, appProperties.showBottomBarMiniPlayer)
            }
            .retryWhen { cause, attempt -> retry(this, cause, attempt) }
            .launchIn(this)
    }

    // Two outcomes. A device that still needs onboarding goes to dismissBanner, which also clears
    // every subscription. Otherwise the add-device screen opens with the card's device name, or
    // null when no card is loaded.
    fun onHelpClicked() {
        if(requiresOnboarding(deviceProvider.repositorySource)) {
            this.dismissBanner()
        } else {
            val deviceProfileSetup = deviceLiveData.value
            val itemView = deviceProfileSetup?.deviceName
            val event =
                OpenAddDevice(
                    itemView
                )
            this.navigationEvents.value = event
        }
    }

    // Entry point of the home screen, where order matters. Loading shows first, the session count
    // and feedback check run before the connection path is chosen, and observeConnectionState
    // comes after the connect or disconnect call so its skip matches what was done.
    fun onHomeOpen() {
        val logger = Logger2.instance
        logger.debug("Init | on home open")

        homeState.value = homeState.requireValue().copy(
            showLoading = true
        )

        val feedbackUseCase = this.feedbackPreferences
        val count = feedbackUseCase.preferences
        // Counts sessions only while feedback is available. The APP_SESSION trigger fires when the
        // count becomes exactly 7: going from 6 to 7 triggers, while going from 7 to 8 does not.
        if(count.isFeedbackAvailable()) {
            val num = count.appSessionCount + 1
            count.appSessionCount = num
            if (count.appSessionCount == 7) {
                val trigger = feedbackUseCase.feedbackTrigger
                trigger.trigger(UserFeedbackScenario.APP_SESSION)
            }
        }
        // (Here in-app messages were unsuppressed; that Firebase component is not in the build.)

        launch { rightStateJob(this@DashboardViewModel) }
        launch { connectionStateJob(this@DashboardViewModel) }

        // Runs before connectToDevice or reconnect change stateFlow, so it sees the state left by
        // earlier calls.
        checkFeedbackScenario()

        // When connected, the card loads now and the observer drops its first readiness value.
        // When not connected, the disconnected state shows, a reconnect starts, and the observer
        // acts on every readiness value.
        if (isConnected(deviceProvider.repositorySource, false)) {
            logger.debug("Init | from the open.")
            connectToDevice(true)
            observeConnectionState(1L)
        } else {
            showDisconnected(true)
            observeConnectionState(0L)
        }
        // The guest device has no headset session: its card comes from the app kit's bound device.
        if (homeState.requireValue().isGuestDevice) launch { showGuestDevice() }
    }

    // Clears what only makes sense with a headset (loading, offered FOTA, mini player, the card's
    // connection info) and stops the track and state jobs. fromOpen true also starts a reconnect,
    // which shows the connecting state itself when a reconnect is allowed; false only shows the
    // connecting state.
    fun showDisconnected(fromOpen: Boolean) {
        this.homeState.value = homeState.requireValue().copy(
            showLoading = false,
            availableFota = null,
            showMediaPlayer = false
        )

        val newState = deviceLiveData.value
        if(newState != null) {
            val copiedState = newState.copy(
                connectionInfo = null
            )
            deviceLiveData.value = copiedState
        } else {
            Logger2.instance.debug("New state skipped because of null value!")
        }

        stateJob?.cancel()
        devicePollJob?.cancel()
        if(!fromOpen) {
            showConnecting()
        } else {
            reconnect()
        }
    }

    // Runs a factory reset. The API is fetched and reset on the io scheduler, then the auth
    // bundle's ConnectionStateAction and ActionCallback run in that order. Any error opens device
    // selection with loading hidden, and success runs ActionRunnable.
    fun refreshDeviceList() {
        this.homeState.value = homeState.requireValue().copy(
            showLoading = true
        )
        val bVar = authBundle
        val rVar2 = (bVar.repository as DeviceRepositoryImpl).fetchApi()
            .flatMapCompletable { api -> api.system.factoryReset() }
            .subscribeOn((bVar.schedulerProvider as SchedulerProvider).io())
            .andThen(
                Completable.fromCallable(
                    ConnectionStateAction<Unit>(bVar, 9)
                )
            )
            .doOnComplete(ActionCallback(bVar, 3))
        rVar2.observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeBy(
            onError = { error ->
                Logger2.instance.logException(error)
                navigationEvents.value = OpenDeviceSelection(true)
                homeState.value = homeState.requireValue().copy(showLoading = false)
            },
            onComplete = ActionRunnable(this, 0)::run
        ).also { addDisposable(it) }
    }

    // The factory reset the dashboard's reset dialog asks for (app.factoryreset.FactoryResetClickListener
    // kind 0 runs refreshDeviceList for it).
    fun factoryReset() = refreshDeviceList()

    // The panel's refresh after a FOTA success: the device info reload FotaResultCoroutine runs.
    fun refresh(fromOpen: Boolean) = connectToDevice(fromOpen)

    // Posts an OpenLanguageUpdate event built unchanged from its five arguments. postValue lets it
    // be called from any thread, and rating may be null.
    fun submitFeedback(
        language: String,
        version: String,
        url: String,
        rating: String?,
        message: ParcelableLevel
    ) {
        navigationEvents.postValue(
            OpenLanguageUpdate(
                language,
                version,
                url,
                rating,
                message
            )
        )
    }

    // Loads the card only when the device state is paired, its status is neither IdleStatus nor an
    // ErrorStatus, and the connection is ready; otherwise it only resets stateFlow to Idle. The
    // resulting subscription is not kept in a field, so a second call runs alongside the first,
    // with both held by the base container.
    fun connectToDevice(fromOpen: Boolean) {
        stateFlow.value = Idle
        val provider = deviceProvider
        val sessionState = provider.repositorySource
        if(isPaired(sessionState)) {
            if(sessionState.connectionStatus != IdleStatus) {
                val status = provider.repositorySource.connectionStatus
                if(status !is ErrorStatus && isConnectionReady(provider.repositorySource)) {
                    val status2 = provider.repositorySource.connectionStatus
                    if(status2 !is ErrorStatus && isConnectionReady(provider.repositorySource)) {
                        val status3 = provider.repositorySource.connectionStatus
                        if(status3 !is ErrorStatus && isConnectionReady(provider.repositorySource)) {
                            this.homeState.value = homeState.requireValue().copy(
                                showLoading = true
                            )
                            Logger2.instance.debug("Connection | get earbuds info for device")

                            // The reconnect observers and the card's streams are stopped so they
                            // cannot change homeState or the old card while the new one loads.
                            // observeBatteryState starts the last two again on success.
                            reconnectJob?.dispose()
                            connectionRetryJob?.dispose()
                            deviceStateJob?.dispose()
                            batteryJob?.dispose()

                            // Reads the profile off the main thread. An error shows the connecting
                            // state and is then also logged by the subscriber below.
                            val mapped = Single.fromCallable<DeviceProfileSetup>(ConnectionStateAction(audioSettings, 5))
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError { error ->
                                    Logger2.instance.e("Connection | get earbuds info error. Waiting for device...", error)
                                    showConnecting()
                                }
                                .doOnSuccess { state ->
                                    deviceLiveData.value = state
                                    homeState.value = homeState.requireValue().copy(deviceStateWasSet = true)
                                    // The battery and firmware subscriptions stopped above follow the loaded card again.
                                    observeBatteryState()
                                }
                                .observeOn(schedulerProvider.io())
                                .flatMapObservable(DashboardViewModelHandler(this, 5))
                                .filter(CallbackAdapter(FunctionToConsumerAdapter(28), 3))
                                .firstOrError()
                                .ignoreElement()
                            val disposable = mapped.observeOn(
                                AndroidSchedulers.mainThread()
                            ).subscribeBy(
                                onError = { Logger2.instance.logException(it) },
                                onComplete = { launch { DeviceStateRefresher(this@DashboardViewModel, fromOpen).refresh() } }
                            )
                            this.addDisposable(disposable)
                        }
                    }
                }
            }
        }
    }

    // stateFlow is written only when it changes. showLoading is cleared in both cases.
    fun showConnecting() {
        // Disconnected here makes checkFeedbackScenario hold back the feedback prompt until
        // connectToDevice sets Idle again.
        if (stateFlow.value != Disconnected) {
            stateFlow.value = Disconnected
            homeState.value = homeState.requireValue().copy(
                showLoading = false
            )
        } else {
            homeState.value = homeState.requireValue().copy(
                showLoading = false
            )
        }
    }

    // Decides whether to open the feedback prompt. Feedback must be available and due, the stored
    // scenario name must match an enum entry, and that scenario must not be confirmed yet.
    fun checkFeedbackScenario() {
        val preferences = connectionStateSource.preferences
        val result: Pair<Boolean, UserFeedbackScenario?>
        if (!preferences.isFeedbackAvailable()) {
            result = Pair(false, null)
        } else {
            var answered = false
            if (preferences.shouldShowFeedback) {
                val scenario = UserFeedbackScenario.entries.firstOrNull {
                    preferences.feedbackScenario == it.name
                }
                // Branch numbers follow the enum's declaration order (ordinal + 1)
                val branch = if (scenario == null) -1
                    else scenario.ordinal + 1
                // Example: a stored name matching the second entry gives branch 2, and a true
                // freeUpgradeConfirmed means no prompt. The sixth entry has no confirmation flag,
                // so it is never treated as confirmed. An unmatched name (-1) gives (true, null),
                // which opens nothing, and an entry past the sixth throws.
                when (branch) {
                    -1, 6 -> {}
                    1 -> answered = preferences.firstPurchaseMadeConfirmed
                    2 -> answered = preferences.freeUpgradeConfirmed
                    3 -> answered = preferences.actionButtonConfiguredConfirmed
                    4 -> answered = preferences.eqPresetConfiguredConfirmed
                    5 -> answered = preferences.appSessionConfirmed
                    else -> throw NoWhenBranchMatchedException()
                }
                result = if (answered) {
                    Pair(false, null)
                } else {
                    Pair(true, scenario)
                }
            } else {
                result = Pair(false, null)
            }
        }

        val (triggered, scenario) = result
        // The prompt opens only while stateFlow is Idle, not while the connecting state is shown.
        if(triggered && stateFlow.value == Idle) {
            scenario?.let {
                navigationEvents.value = OpenUserFeedback(it)
            }
        }
    }

    // clear disposes every subscription added through addDisposable, the connection observers
    // included, and leaves the container usable. The job fields still point to those disposed
    // subscriptions, and later calls dispose them again without effect.
    fun dismissBanner() {
        compositeDisposable().clear()
        navigationEvents.value = OpenOnboarding(false)
    }

    companion object {
        /**
         * JvmStatic makes this callable as a static method from Java. It runs the check in the
         * view model's scope and returns the Job so the caller can cancel it.
         */
        @JvmStatic
        fun launchFeedbackCheck(viewModel: DashboardViewModel): Job {
            return viewModel.launch { viewModel.checkFeedbackScenario() }
        }
    }
}
