/*
 * Entry point of the SDK: it builds the dependency graph once Bluetooth permission is granted and
 * the adapter is on, then hands out scans, device interactors and discovery-plugin registration.
 * Calling init and letting it complete comes first; most methods check isComponentInitialized, but
 * startDevice and startDeviceInternal only check that deviceCollectionManager has been assigned.
 * Starting a device either reuses a model remembered in DeviceConfigStorage or probes it through
 * DeviceResolver, then registers it with DeviceCollectionManager. Later lookups are keyed by the
 * device id. Scans share one scanDisposable, so starting a new scan disposes the previous one.
 */
package com.rentenia.sdk.android

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context

import androidx.annotation.VisibleForTesting

import com.rentenia.sdk.android.analytics.IAnalytics
import com.rentenia.sdk.android.api.external.plugin.CorePluginDiscovery
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.bluetooth.BluetoothScanManager
import com.rentenia.sdk.android.bluetooth.ScanOptions
import com.rentenia.sdk.android.bluetooth.ScanResult
import com.rentenia.sdk.android.devices.config.DeviceConfigStorage
import com.rentenia.sdk.android.devices.interactor.DeviceCollectionManager
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import com.rentenia.sdk.android.devices.interactor.DeviceResolver
import com.rentenia.sdk.android.devices.interactor.ProfilesInteractor
import com.rentenia.sdk.android.di.components.DaggerSdkComponent
import com.rentenia.sdk.android.di.components.SdkComponent
import com.rentenia.sdk.android.exceptions.MsdkDeviceNotSupportedException
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.api.SdkInitException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.DeviceConfigUtil
import com.rentenia.sdk.android.utils.PermissionChecker

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.io.IOException

import javax.inject.Inject

import kotlin.ReplaceWith

@Suppress("unused")
class Rentenia @Inject constructor(context: Context) {
    private val appContext: Context = context.applicationContext
    /**
     * Set to true only inside listenBluetoothAdapterStateChanges, when the adapter is on. It gates
     * repeated init, startScan and plugin registration.
     */
    private var isComponentInitialized = false
    private lateinit var mSdkComponent: SdkComponent
    private lateinit var bluetoothAdapter: BluetoothAdapter
    /**
     * Holds the subscription of the most recent scan. It is assigned when a scan is subscribed,
     * not when startScan is called.
     */
    private var scanDisposable: Disposable? = null
    private lateinit var analytics: IAnalytics
    @VisibleForTesting
    internal lateinit var bluetoothScanManager: BluetoothScanManager
    @VisibleForTesting
    internal lateinit var deviceConfigStorage: DeviceConfigStorage
    @VisibleForTesting
    internal lateinit var deviceResolver: DeviceResolver
    /**
     * Nullable because it is only assigned in initSdkComponent; init dereferences it with !! after
     * that call.
     */
    private var profilesInteractor: ProfilesInteractor? = null
    @VisibleForTesting
    internal lateinit var deviceCollectionManager: DeviceCollectionManager

    /**
     * One shared instance, thrown or emitted by every not-initialized guard.
     */
    private val initException = SdkInitException("Please call init first")

    init {
        // Logging is configured at construction, so SdkLog is usable before init runs.
        setupLogger(262)
    }

    fun init(): Completable {
        return this.init(appContext)
    }

    @Deprecated("Please use the no parameters init() function",
            ReplaceWith("init()"))
    /**
     * The context argument is ignored; appContext is always used. A repeated call after successful
     * initialization completes at once without rebuilding anything.
     */
    fun init(context: Context): Completable {
        if (isComponentInitialized) {
            return Completable.complete()
        }
        if (!PermissionChecker.checkPermission(appContext, Manifest.permission.BLUETOOTH, maxSdkVersion = 30)) {
            return Completable.error(MsdkException("Please grant BLUETOOTH"))
        }

        // The component is built before the adapter state is checked. If Bluetooth is off, the
        // fields are assigned but the flag stays false, and a later init builds the graph again.
        initSdkComponent()
        // Replaces the process-wide RxJava error handler. An UndeliverableException is unwrapped
        // to its cause; IOExceptions are logged and InterruptedExceptions are dropped.
        RxJavaPlugins.setErrorHandler { error ->
            val e = if (error is UndeliverableException) error.cause!! else error
            // fine, irrelevant network problem or API that throws on cancellation
            if (e is IOException) {
                SdkLog.e("Fine, irrelevant network problem or API that throws on cancellation", e)
                return@setErrorHandler
            }
            // interruptions are ignored as well
            if (e is InterruptedException) {
                return@setErrorHandler
            }
        }
        // Profiles are initialized only after the adapter check completes; a "Bluetooth is off"
        // error skips initProfiles.
        return listenBluetoothAdapterStateChanges().andThen(profilesInteractor!!.initProfiles())
    }

    fun startScan(options: ScanOptions): Observable<ScanResult> {
        return if (!isComponentInitialized) {
            Observable.error(initException)
        } else scanDisposable?.let {
            it.dispose()
            bluetoothScanManager.startScan(options)
                    .doOnSubscribe { disposable -> scanDisposable = disposable }
        } ?: bluetoothScanManager.startScan(options)
                .doOnSubscribe { disposable -> scanDisposable = disposable }
    }

    fun startDevice(btDevice: BluetoothDevice, config: DeviceConfig): Single<DeviceInteractor> {
        return startDevice(btDevice, listOf(config))
    }

    fun startDevice(
            btDevice: BluetoothDevice,
            configs: List<DeviceConfig>
    ): Single<DeviceInteractor> {
        // Tests the lateinit field rather than isComponentInitialized, so this passes even after
        // an init that failed on Bluetooth state.
        if (!this::deviceCollectionManager.isInitialized) {
            return Single.error(initException)
        }

        // A device remembered by MAC address skips the resolver; its stored model only has to
        // match one of the given configs.
        val storedDevice = deviceConfigStorage.recallDevice(btDevice.address)
        if (storedDevice != null) {
            val config = DeviceConfigUtil.findConfigByModel(storedDevice.deviceModel, configs)
            return if (config != null) {
                Single.just(getInteractor(storedDevice, config))
            } else {
                Single.error(MsdkDeviceNotSupportedException("Config for $storedDevice not found"))
            }
        }

        // On success the device is registered and persisted, so the next start for this address
        // takes the stored fast path above.
        return deviceResolver.checkDevice(btDevice, configs)
                .doOnSuccess { interactor ->
                    deviceCollectionManager.addDevice(Device(btDevice, interactor.config.model), interactor.config)
                    deviceConfigStorage.rememberDevice(btDevice.address, interactor.device)
                }
    }

    fun getInteractor(device: Device, deviceConfig: DeviceConfig): DeviceInteractor =
            getInteractor(device, listOf(deviceConfig))


    fun getInteractor(device: Device, deviceConfigs: List<DeviceConfig>): DeviceInteractor {
        // Accessing deviceCollectionManager before init throws
        // UninitializedPropertyAccessException, because the property is lateinit.
        return if (deviceCollectionManager.hasDevice(device.id)) {
            deviceCollectionManager.getInteractor(device.id)
        } else {
            SdkLog.d("startDevice $device")
            startDeviceInternal(device, deviceConfigs)
        }
    }

    fun getInteractor(bluetoothAddress: String,
                      deviceConfig: DeviceConfig): Single<DeviceInteractor> =
            getInteractor(bluetoothAddress, listOf(deviceConfig))

    fun getInteractor(bluetoothAddress: String,
                      deviceConfigs: List<DeviceConfig>): Single<DeviceInteractor> {
        // The cache is looked up by the hashCode of the address string, as the device id.
        val bluetoothDevice = bluetoothAdapter.getRemoteDevice(bluetoothAddress)
        return if (deviceCollectionManager.hasDevice(bluetoothDevice.address.hashCode())) {
            Single.just(deviceCollectionManager.getInteractor(bluetoothDevice.address.hashCode()))
        } else {
            startDevice(bluetoothDevice, deviceConfigs)
        }
    }

    /**
     * Throws synchronously when called before a successful init.
     */
    @Throws(SdkInitException::class)
    fun registerDiscoveryPlugin(plugin: CorePluginDiscovery) {
        if (!isComponentInitialized) {
            throw initException
        }
        bluetoothScanManager.registerPlugin(plugin)
    }

    @Throws(SdkInitException::class)
    fun unregisterDiscoveryPlugin(plugin: CorePluginDiscovery) {
        if (!isComponentInitialized) {
            throw initException
        }
        bluetoothScanManager.unregisterPlugin(plugin)
    }

    fun version(): String {
        return "5.5.5"
    }

    /**
     * Copies the graph's singletons into fields; the resolver comes from the component's
     * deviceChecker.
     */
    private fun initSdkComponent() {
        mSdkComponent = DaggerSdkComponent.builder()
                .appContext(appContext)
                .build()
        analytics = mSdkComponent.analytics
        deviceCollectionManager = mSdkComponent.deviceCollectionManager
        profilesInteractor = mSdkComponent.profilesInteractor
        deviceConfigStorage = mSdkComponent.deviceConfigStorage
        bluetoothScanManager = mSdkComponent.bluetoothScanManager
        deviceResolver = mSdkComponent.deviceChecker
        bluetoothAdapter = mSdkComponent.bluetoothAdapter
    }

    /**
     * The check runs on each subscription. If the adapter is on and the SDK is not yet
     * initialized, it marks the SDK initialized, tracks "init" and completes. If the adapter is
     * not on and the SDK is not initialized, it emits an error. Once initialized, it always
     * completes, whatever the adapter state.
     */
    private fun listenBluetoothAdapterStateChanges(): Completable {
        return Completable.create { emitter ->
            if (bluetoothAdapter.state == BluetoothAdapter.STATE_ON && !isComponentInitialized) {
                isComponentInitialized = true
                analytics.trackEvent("init", 1)
                emitter.onComplete()
            } else if (!isComponentInitialized) {
                emitter.onError(Exception("Bluetooth is off"))
            } else {
                emitter.onComplete()
            }
        }
    }

    /**
     * Public, so the log options set in the constructor can be changed later.
     */
    fun setupLogger(options: Int) {
        SdkLog.configure(options, appContext)
    }

    private fun startDeviceInternal(
            device: Device,
            deviceConfigs: List<DeviceConfig>
    ): DeviceInteractor =
            if (this::deviceCollectionManager.isInitialized) {
                // Picks the first config whose model equals the device model, for example the
                // first of two configs sharing that model. If none matches, it throws
                // MsdkDeviceNotSupportedException.
                val deviceConfig = deviceConfigs.find { config -> config.model == device.deviceModel }
                        ?: throw MsdkDeviceNotSupportedException(
                                "No config matches the device model ${device.deviceModel}"
                        )
                // addDevice's result is returned as the new interactor.
                deviceCollectionManager.addDevice(device, deviceConfig)
            } else throw initException
}
