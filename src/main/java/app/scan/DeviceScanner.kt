/*
 * Collects the devices for one scan and publishes them as a single shared list. startScan first
 * emits the paired devices from ConnectedDeviceList, each turned into a DeviceInfo stream by
 * ScanStepFunction. Only after that stream completes does it subscribe to the SDK radio scan,
 * whose results are filtered and mapped by ScanResultMapper. Every item of the combined stream
 * goes to a ScanResultMapper built with 4. addDevice keeps the device list free of duplicate
 * addresses and pushes it through devicesSubject. stopScan and completeScan end the scan by
 * disposing the stored subscription.
 */
package app.scan

import android.bluetooth.BluetoothDevice
import android.os.Build
import app.build.SchedulerProvider
import app.connection.ConnectedDeviceList
import app.devices.DeviceList
import app.levels.DeviceInfo
import app.logging.Logger2
import app.logutil.LogUtils
import app.naming.DeviceNameResolver
import app.repository.ScanRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.sdk.SdkScanRepository
import app.state.AppStateSource
import connectionstate.getAddressIfPaired
import connectionstate.isConnected
import connectionstate.isReconnecting
import app.device.model.mapDeviceModel as matchDeviceType
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.bluetooth.ScanResult
import com.rentenia.sdk.android.bluetooth.ScanOptions

class DeviceScanner2(
    val repository: ScanRepository,
    val deviceStore: DeviceList,
    val connectedDevices: ConnectedDeviceList,
    val schedulers: SchedulerProvider,
    val nameResolver: DeviceNameResolver,
    val appState: AppStateSource
) {
    /**
     * Subscription of the latest startScan. It is also held in disposables, so startScan removes
     * it from there before storing a new one.
     */
    var scanSubscription: Disposable? = null
    val disposables = CompositeDisposable()
    /**
     * The one list every emission of devicesSubject carries, so subscribers holding an earlier
     * emission also see later additions.
     */
    val devices = ArrayList<DeviceInfo>()
    /**
     * Seeded with the list so a new subscriber gets the current devices at once, even before any
     * scan result.
     */
    val devicesSubject = BehaviorSubject.createDefault(devices)

    /**
     * Returns the user-visible name, or null when it is missing or blank, paired with whether the
     * app state reports this exact device as connected.
     */
    fun mergeDeviceInfo(bluetoothDevice: BluetoothDevice): Pair<String?, Boolean> {
        val deviceName = if (Build.VERSION.SDK_INT >= 30) {
            bluetoothDevice.getAlias()
        } else {
            // Below API 30 the alias is read by reflection; a non-String result or any exception
            // falls back to getName.
            try {
                val aliasMethod = bluetoothDevice.javaClass.getMethod("getAliasName")
                if (aliasMethod != null) {
                    aliasMethod.isAccessible = true
                }
                val name = aliasMethod?.invoke(bluetoothDevice) as? String ?: bluetoothDevice.getName()
                name
            } catch (e: Exception) {
                bluetoothDevice.getName()
            }
        }

        // A name such as "  " becomes null, which makes toPairedDevice ask the name resolver
        // instead.
        val nonBlankDeviceName = if (deviceName == null || deviceName.isBlank()) null else deviceName

        val currentState = appState.currentState()
        // All three must hold. A matching paired address while the state is reconnecting still
        // gives false.
        val isActuallyConnected = !isReconnecting(currentState) &&
                isConnected(currentState, false) &&
                getAddressIfPaired(currentState) == bluetoothDevice.getAddress()

        return Pair(nonBlankDeviceName, isActuallyConnected)
    }

    /**
     * Linear search by address. A device whose address is already listed is dropped without a
     * notification. Example: [A] plus A stays [A]; [A] plus B gives [A, B] and one emission.
     */
    fun addDevice(deviceInfo: DeviceInfo) {
        if (!devices.isEmpty()) {
            val iterator = devices.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    devices.add(deviceInfo)
                    notifyDevicesChanged()
                    return
                } else if (iterator.next().address == deviceInfo.address) {
                    return
                }
            }
        }
        devices.add(deviceInfo)
        notifyDevicesChanged()
    }

    fun startScan(deviceConfigs: ArrayList<Any?>) {
        Logger2.instance.debug("Scan | Start scan")

        val connectedDevicesSource = connectedDevices.getDevices()
        // The paired device list is logged on its way through.
        val pairedDevices = connectedDevicesSource.doOnSuccess { Logger2.instance.debug("Scan | paired devices: $it") }
        val ioScheduler = schedulers.ioScheduler
        val scheduledPairedDevices = pairedDevices.subscribeOn(ioScheduler)
        val pairedObservable: Observable<BluetoothDevice> = scheduledPairedDevices.flattenAsObservable { it }
        // Entries that are not DeviceConfig are dropped and are not passed to the paired-device
        // step or to the SDK scan.
        val configs = deviceConfigs.filterIsInstance<DeviceConfig>()
        val sourceFunction = ScanStepFunction(this, ArrayList(configs), 0)
        @Suppress("UNCHECKED_CAST")
        val mappedRebuild = pairedObservable.concatMap { sourceFunction(it) as Observable<DeviceInfo> }

        // The repository must be an SdkScanRepository; any other implementation makes this cast
        // throw before anything is subscribed.
        val scanRepository = repository as SdkScanRepository
        // If the SDK is not ready yet, initialize it before scanning.
        val scanSource = try {
            scanRepository.rentenia.startScan(ScanOptions.DeviceConfigs(configs))
        } catch (e: Exception) {
            Logger2.instance.error("Trying to init sdk.", e)
            try {
                // defer makes the scan start only after initSdk completes.
                scanRepository.initSdk().andThen(Observable.defer { scanRepository.rentenia.startScan(ScanOptions.DeviceConfigs(configs)) })
            } catch (e1: Exception) {
                // A failure while setting up initialization becomes an error signal, so it reaches
                // the subscriber's error handler like other scan errors.
                Observable.error(e1)
            }
        }

        val mappedScan = scanSource
            .subscribeOn(schedulers.ioScheduler)
            .filter { it !is ScanResult.OtherDevice }
            .map { ScanResultMapper(this, 0)(it) as DeviceInfo }

        // concat subscribes to the radio scan only when the paired-device stream completes.
        val arrayObservable = Observable.concat(mappedRebuild, mappedScan)

        // CompositeDisposable.remove also disposes the removed subscription, so calling startScan
        // again stops the previous scan.
        scanSubscription?.let { disposables.remove(it) }
        val onFound = ScanResultMapper(this, 4)
        // The first error ends the whole stream after it is logged.
        val observable = arrayObservable.subscribe({ onFound(it) }, { Logger2.instance.logException(it) })

        disposables.add(observable)
        scanSubscription = observable
    }

    fun toPairedDevice(device: Device): DeviceInfo {
        val (deviceName, isConnected) = mergeDeviceInfo(device.bluetoothDevice)
        val address: String = device.bluetoothDevice.address
        // If there is no usable alias or name, the resolver builds one from the matched device
        // model type.
        val deviceName2 = deviceName ?: nameResolver.getDeviceDisplayName(matchDeviceType(device.deviceModel), device.bluetoothDevice)
        return DeviceInfo(
            address,
            deviceName2,
            isConnected
        )
    }

    /** Stops the running radio scan: the SDK scan ends when its subscription is disposed. */
    fun stopScan() {
        Logger2.instance.debug("Scan | Stop scan")
        scanSubscription?.dispose()
    }

    /** The running scan, under the name the scan steps stop it by. */
    val scanDisposable: Disposable?
        get() = scanSubscription

    /**
     * Ends the scan for [deviceConfigs] once a found headset was started (or failed to start): the
     * running scan is stopped and the devices found so far are published once more.
     */
    fun completeScan(deviceConfigs: List<DeviceConfig>) {
        Logger2.instance.debug("Scan | complete scan (${deviceConfigs.size} configs), found: ${devices.size}")
        scanSubscription?.dispose()
        devicesSubject.onNext(devices)
    }

    /**
     * Logs each device as name and address, then re-emits the same list instance.
     */
    fun notifyDevicesChanged() {
        val logger = Logger2.instance
        @Suppress("UNCHECKED_CAST")
        LogUtils.logConcat("Scan | update subject ", devices.joinToString { "${it.name} ${it.address}" }, logger)
        devicesSubject.onNext(devices)
    }
}
