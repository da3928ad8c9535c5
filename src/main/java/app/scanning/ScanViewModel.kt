package app.scanning

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media.AudioStateHolder
import app.build.AppConfig
import app.build.SchedulerProvider
import app.connection.ConnectDeviceUseCase as ChartView
import app.dispatch3.TaggedDelegate
import app.dispatch3.sync
import app.bluetooth.BluetoothProfileManager
import app.bluetooth.ExperienceLibraryManager
import app.levels.DeviceLevel
import app.logging.Logger2
import devices.DeviceProfile
import app.scan.DeviceScanner
import rentenia.device.EventBus
import app.ui4.BaseViewModel
import app.ui.compound.BluetoothPermissionChecker as CompoundButtonHelper
import bluetooth.BluetoothConnectionLiveData
import app.events.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import livedata.Event
import rentenia.device.DeviceConfigs
import java.util.UUID

@HiltViewModel
class ScanViewModel @Inject constructor(
    private val appConfig: AppConfig,
    private val deviceManager: DeviceScanner,
    private val bluetoothConnectionLiveData: BluetoothConnectionLiveData,
    private val chartView: ChartView,
    private val schedulerProvider: SchedulerProvider,
    private val appStateRepository: EventBus,
    private val compoundButtonHelper: CompoundButtonHelper,
    private val deviceSource: TaggedDelegate,
    private val appProperties: DeviceProfile,
    private val audioStateHolder: AudioStateHolder,
    val connectedDevicesManager: BluetoothProfileManager,
    val experienceLibraryManager: ExperienceLibraryManager
): BaseViewModel() {

    val connectionState = MutableLiveData<ScanState>()
    val scanResult = EventChannel()

    private val compositeDisposable = CompositeDisposable()

    private var scanDisposable: Disposable? = null

    var devices = emptyList<DiscoveredDeviceState>()
    var connected = true
    var scanning = false
    var scanEnabled = true

    var connectedDevice: DeviceLevel? = null

    /** Navigation the scan screen performs, each once. */
    val navigationEvent = MutableLiveData<Event<NavDirections>>()

    /** The one-shot scan events (ScanConnected, ScanStopped, BluetoothOffEvent) the screen hands to [handleEvent]. */
    val events: EventChannel get() = scanResult

    /** Whether Bluetooth is on, following the adapter. */
    val bluetoothState: BluetoothConnectionLiveData get() = bluetoothConnectionLiveData

    /** The device scanner, so the screen can stop it while paused. */
    val scanner: DeviceScanner get() = deviceManager

    /** The subscriptions of the running scan session. */
    val disposables: CompositeDisposable get() = compositeDisposable

    /** Set once the screen was resumed the first time; later resumes restart the scan. */
    var hasResumed = false

    /** The next scan drops the devices found so far. */
    var forceRescan = false

    /**
     * Starts a scan session: [connect] watches for the headset connection, the device scanner looks
     * for the brand's configured headsets, and the found ones are published as [ScannedDevices].
     */
    fun startScan() {
        // A delivered headset is already handled by the connect continuation: no new scan.
        if (connectedDevice != null) return
        // Without its permissions (or with Bluetooth off) the scan can't run: the permissions
        // screen comes first, and this screen scans again once it is back on top.
        if (compoundButtonHelper.hasAnyPermission()) {
            navigationEvent.value = Event(OpenPermissionsDestination(true))
            return
        }
        if (forceRescan) {
            forceRescan = false
            deviceManager.devices.clear()
        }
        connect()
        // Same configs the session manager connects with: the brand's supported groups, filtered by model name.
        val configs = ArrayList<Any?>()
        for (group in appProperties.getGroups().getSupportedGroups()) {
            configs.addAll(
                DeviceConfigs.filterByModelNames(
                    DeviceConfigs.getConfigsForGroup(UUID.fromString(group.getId())),
                    appProperties.getGroups().getModelNames().toList()
                )
            )
        }
        deviceManager.startScan(configs)
        compositeDisposable.add(
            deviceManager.devicesSubject
                .map { it.toList() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Logger2.errorWithCause("Scan | scan error", it) },
                    onNext = { found -> onDevicesFound(found) }
                )
        )
    }

    private fun onDevicesFound(found: List<app.levels.DeviceInfo>) {
        // While a picked headset connects, later results do not replace the progress overlay.
        if (connectionState.value == ConnectingState) return
        devices = found.map { info ->
            DiscoveredDeviceState(info, false, true)
        }
        // Nothing found: the pairing help is offered.
        connectionState.value = if (devices.isEmpty()) ScanningState(true, false) else ScannedDevices(devices, true)
    }

    /** Pull to refresh: the scan restarts with an empty list. */
    fun onRefresh() {
        forceRescan = true
        startScan()
    }

    /**
     * Connects the picked headset: the scan stops, the screen shows progress and the discovery
     * chain started by [connect] takes over once the headset is delivered. A failure puts the list back.
     */
    fun onDeviceClick(device: DiscoveredDeviceState) {
        if (device.isConnecting || connectionState.value == ConnectingState) return
        val info = device.device
        deviceManager.stopScan()
        updateDeviceState(info, connecting = true, connected = false)
        connectionState.value = ConnectingState
        compositeDisposable.add(
            chartView.connectTo(info.address)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, {
                    Logger2.errorWithCause("Scan | connect error", it)
                    updateDeviceState(info, connecting = false, connected = false)
                    connectionState.value = ScannedDevices(devices, false)
                })
        )
    }

    /** The pairing help link: the screen for headsets that cannot be found. */
    fun onPairHelpClick() {
        navigationEvent.value = Event(ActionOnlyNavDirections(com.rentenia.earbuds.R.id.action_openNoHeadphones))
    }

    /** Turns a scan event into the screen it leads to. */
    fun handleEvent(event: Any?) {
        val actionId = when (event) {
            ScanConnected -> 2131363106 // action_openDashboard
            ScanStopped -> 2131363113 // action_openNoInternet
            BluetoothOffEvent -> 2131363102 // action_openBluetoothOff
            else -> return
        }
        navigationEvent.value = Event(ActionOnlyNavDirections(actionId))
    }

    /** Bluetooth switched off: the scan stops and the screen moves to the Bluetooth-off screen. */
    fun onBluetoothStateChanged(enabled: Boolean?) {
        if (enabled == false) {
            deviceManager.stopScan()
            handleEvent(BluetoothOffEvent)
        }
    }

    fun connect() {
        // connectedDevice is set on DELIVERED and cleared on errors. While it is non-null,
        // repeated calls do nothing.
        if (connectedDevice != null) { // Double device connect.
            return
        }
        // Drops previous scan results and subscriptions, so only one discovery chain runs.
        devices = emptyList()
        appStateRepository.update { it.copy(isScanning = true) }
        deviceManager.deviceStore.clear()
        deviceManager.scanSubscription?.dispose()
        deviceManager.disposables.clear()
        compositeDisposable.clear()

        // Results are observed on the main thread because onNext and the continuation write
        // LiveData values.
        compositeDisposable.add(deviceSource.sync()
            .andThen(Observable.defer { deviceSource.getDeviceDiscoveryFlow() })
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                // Disconnects the current device before discovery starts.
                deviceSource.disconnectCurrent { }
            }.filter {
                // DISCONNECTED after a delivered headset is its lost connection.
                it.state == ConnectionState.DELIVERED || it.state == ConnectionState.DISCONNECTED
            }.subscribeBy(
                onError = {
                    Logger2.errorWithCause("Scan | connection error", it)
                },
                onNext = { session ->
                    if (session.state == ConnectionState.DELIVERED) {
                        // Set even when level is null, which blocks further connect() calls.
                        connectedDevice = session.level
                        session.level?.let { device ->
                            viewModelScope.launch {
                                // Passing this coroutine as scope ties the continuation's jobs to
                                // viewModelScope, so they end when the view model is cleared.
                                ScanConnectContinuation(
                                    scope = this,
                                    viewModel = this@ScanViewModel,
                                    device = device
                                ).run()
                            }
                        }
                    } else if (connectedDevice != null) {
                        // The delivered headset's interactor reported the disconnect: the screen
                        // shows the bad-connection dialog, and connect() may run again.
                        connectedDevice = null
                        scanResult.sendEvent(ConnectionLost)
                    }
                }
            ))
    }

    /**
     * The headset that the start's saved-device check connected before it opened this screen goes
     * on as a delivered one (as [connect]'s DELIVERED does), instead of a new discovery dropping it.
     */
    fun takeOverStartDevice() {
        val device = discoverySessionOf(appStateRepository.currentState()).level ?: return
        connectedDevice = device
        viewModelScope.launch { ScanConnectContinuation(scope = this, viewModel = this@ScanViewModel, device = device).run() }
    }

    fun handleConnectionError(exception: Exception, device: DeviceLevel) {
        Logger2.warnWithCause("Scan | internet connection error", exception)
        // Unlike the generic error path, this keeps the device marked connected and sends
        // ScanStopped. Clearing connectedDevice lets connect() run again.
        updateDeviceState(device, connected = true, connecting = false)
        connectionState.value = ScannedDevices(devices, false)
        scanResult.sendEvent(ScanStopped)
        connectedDevice = null
    }

    /**
     * connecting comes before connected, so callers pass both by name. Only the matching device
     * takes the connected flag; other DeviceLevel entries are forced disconnected. The third
     * argument is !connecting for every entry.
     */
    fun updateDeviceState(device: DeviceLevel, connecting: Boolean, connected: Boolean) {
        devices = devices.map {
            when(val d = it.device) {
                is DeviceLevel -> {
                    if (d.id == device.id) {
                        val newDevice = d.copy(isConnected = connected)
                        DiscoveredDeviceState(newDevice, connecting, !connecting)
                    } else {
                        val newDevice = d.copy(isConnected = false)
                        DiscoveredDeviceState(newDevice, false, !connecting)
                    }
                }
                else -> {
                    // Entries that are not DeviceLevel keep their own connecting flag.
                    DiscoveredDeviceState(d, it.isConnecting, !connecting)
                }
            }
        }
    }

    override fun onCleared() {
        // Undoes the isScanning flag set in connect().
        appStateRepository.update { it.copy(isScanning = false) }
        deviceManager.deviceStore.clear()
        deviceManager.scanSubscription?.dispose()
        deviceManager.disposables.clear()

        scanDisposable?.dispose()
        compositeDisposable.dispose()

        super.onCleared()
    }
}
