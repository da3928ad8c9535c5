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
import app.text.StringSearch
import app.ui6.UiHelpers
import app.unit.UnitConverter
import app.util.matchDeviceType
import feature.dispatch.FeatureCallbackAdapter
import rentenia.ForwardingConsumer
import rentenia.MultiStepCallback
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.ui.data.lorvevel.MultiTaskCallable
import com.rentenia.sdk.android.bluetooth.ScanOptions

class DeviceScanner2(
    val repository: ScanRepository,
    val deviceStore: DeviceList,
    val connectedDevices: ConnectedDeviceList,
    val schedulers: SchedulerProvider,
    val nameResolver: DeviceNameResolver,
    val appState: AppStateSource
) {
    var scanSubscription: Disposable? = null
    val disposables = CompositeDisposable()
    val devices = ArrayList<DeviceInfo>()
    val devicesSubject = BehaviorSubject.createDefault(devices)

    fun mergeDeviceInfo(bluetoothDevice: BluetoothDevice): Pair<String?, Boolean> {
        // getAlias is called directly only from API 30. Older versions look up getAliasName by
        // reflection, and any failure falls back to getName.
        val deviceName = if (Build.VERSION.SDK_INT >= 30) {
            bluetoothDevice.getAlias()
        } else {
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

        // A blank name becomes null, so toPairedDevice falls back to the name resolver.
        val nonBlankDeviceName = if (deviceName == null || StringSearch.isBlankText(deviceName)) null else deviceName

        val currentState = appState.currentState()
        // Connected is true only if the state is unlocked, has the flag and holds this exact
        // address.
        val isActuallyConnected = !UnitConverter.isLocked(currentState) &&
                UnitConverter.hasFlag(currentState, false) &&
                UnitConverter.getAddress(currentState) == bluetoothDevice.getAddress()

        return Pair(nonBlankDeviceName, isActuallyConnected)
    }

    /**
     * Devices are deduplicated by address, and the first entry kept wins. A repeat is dropped
     * without an update or a notification.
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
        val logPairedDevices = ScanStepFunction2(0)
        val pairedDevicesMapper = ForwardingConsumer(8, logPairedDevices)
        // The paired device list is logged through kind 0 on its way through.
        val pairedDevices = connectedDevicesSource.doOnSuccess(pairedDevicesMapper)
        val ioScheduler = schedulers.getIoScheduler()
        val scheduledPairedDevices = pairedDevices.subscribeOn(ioScheduler)
        val pairedDevicesFilter = FeatureCallbackAdapter(MultiStepCallback(24), 19)
        val pairedObservable: Observable<*> = scheduledPairedDevices.flattenAsObservable(pairedDevicesFilter)
        val sourceFunction = ScanStepFunction(this, deviceConfigs, 0)
        val mappedRebuild = pairedObservable.concatMap(FeatureCallbackAdapter(sourceFunction, 20))

        // This cast throws unless the repository is an SdkScanRepository.
        val scanRepository = repository as SdkScanRepository
        // If the SDK is not ready yet, initialize it before scanning.
        val scanSource = try {
            scanRepository.rentenia.startScan(ScanOptions.DeviceConfigs(deviceConfigs))
        } catch (e: Exception) {
            Logger2.instance.error("Trying to init sdk.", e)
            // If SDK init itself throws, the error is returned as an error observable. The failure
            // then reaches the subscriber instead of escaping startScan.
            try {
                scanRepository.initSdk().andThen(Observable.defer(MultiTaskCallable(7, scanRepository, deviceConfigs)))
            } catch (e1: Exception) {
                Observable.error(e1)
            }
        }

        val mappedScan = scanSource
            .subscribeOn(schedulers.getIoScheduler())
            .filter(FeatureCallbackAdapter(MultiStepCallback(25), 21))
            .map(FeatureCallbackAdapter(ScanResultMapper(this, 0), 22))

        // Paired-device results are placed ahead of live scan results.
        val arrayObservable = Observable.concat(mappedRebuild, mappedScan)

        val observable = UiHelpers.subscribeObservableByDefault(
            arrayObservable,
            MultiStepCallback(29),
            ScanResultMapper(this, 4),
            2
        )

        // The subscription is kept both in the set and in its own field, so it can be disposed
        // alone or with the rest.
        disposables.add(observable)
        scanSubscription = observable
    }

    fun toPairedDevice(device: Device): DeviceInfo {
        val (deviceName, isConnected) = mergeDeviceInfo(device.bluetoothDevice)
        val address: String = device.bluetoothDevice.address
        val deviceName2 = deviceName ?: nameResolver.getDeviceDisplayName(matchDeviceType(device.deviceModel), device.bluetoothDevice)
        return DeviceInfo(
            address,
            deviceName2,
            isConnected
        )
    }

    fun notifyDevicesChanged() {
        val logger = Logger2.instance
        @Suppress("UNCHECKED_CAST")
        LogUtils.logConcat("Scan | update subject ", devices.joinToString(transform = MultiStepCallback(28) as (DeviceInfo) -> CharSequence), logger)
        // The same mutable list instance is emitted every time, so later additions also change
        // lists already emitted.
        devicesSubject.onNext(devices)
    }
}
