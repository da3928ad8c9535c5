/*
 * Turns a scanned Bluetooth device into a ready device interactor that matches one of the caller's
 * supported configs. checkDevice first checks the connect permission and starts an SDP UUID fetch
 * on the UI scheduler. It then matches the UUIDs to a provisional config on the IO scheduler.
 * checkIfRenteniaOrNo connects with that interactor, reads the device info and picks the final
 * config by model name. On any failure it removes the device and restores its previous pairing or
 * connection state. The companion object holds each pipeline step as a static function that takes
 * the resolver explicitly.
 */
package com.rentenia.sdk.android.devices.interactor

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.device.config.DefaultServiceUuids
import com.rentenia.sdk.android.exceptions.MsdkDeviceNotSupportedException
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.DeviceConfigUtil
import com.rentenia.sdk.android.utils.PermissionChecker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.rx.completableTimeout
import app.scheduling2.SchedulerProvider
import java.io.IOException
import javax.inject.Inject

/**
 * Lint's missing-permission warnings are suppressed for the whole class; checkDevice checks
 * BLUETOOTH_CONNECT at runtime before it makes any Bluetooth call.
 */
@SuppressLint("MissingPermission")
class DeviceResolverImpl @Inject constructor(
    private val deviceCollectionManager: DeviceCollectionManager,
    private val schedulerProvider: SchedulerProvider,
    private val context: Context,
    private val bluetoothAdapter: BluetoothAdapter,
) : DeviceResolver {

    /**
     * Resolves a config twice: first a provisional one from the SDP service UUIDs, then the final
     * one from the model reported by the connected device. The result is the collection manager's
     * interactor for that final config, or an error if the model is not in supportedConfigs.
     */
    override fun checkDevice(
        device: BluetoothDevice,
        supportedConfigs: List<DeviceConfig>
    ): Single<DeviceInteractor> {
        // The value 31 ties the check to the platform level named in the message; on failure the
        // Single errors at once and no Bluetooth call is made.
        if (!PermissionChecker.checkPermission(context, Manifest.permission.BLUETOOTH_CONNECT, 31)) {
            return Single.error(MsdkException("Please grant BLUETOOTH_CONNECT permission. Required for SDK 31 and above."))
        }
        // Gets the adapter's own BluetoothDevice object for the address, and every later step
        // works on that object.
        val remoteDevice = bluetoothAdapter.getRemoteDevice(device.address)
        // fetchUuidsWithSdp only reports whether the request started; the UUIDs themselves are
        // collected afterwards by fetchDeviceUuids.
        return Single.create<Boolean> { emitter ->
            if (!remoteDevice.fetchUuidsWithSdp()) {
                emitter.onError(MsdkException("Couldn't retrieve running services on the device ${device.address}"))
            } else {
                emitter.onSuccess(true)
            }
        }
            .subscribeOn(schedulerProvider.ui())
            .observeOn(schedulerProvider.io())
            .flatMap { started -> fetchDeviceUuids(this, remoteDevice, started) }
            .map { uuids ->
                SdkLog.d("SDP discovered UUIDS for for device ${device.address}: \n${uuids.joinToString(separator = "\n")}")
                // Devices whose services are not recognized fall back to a generic AT config
                val config = DeviceConfigUtil.resolveConfig(uuids, supportedConfigs)
                    ?: getDefaultAtConfigForUnrecognizedSCProducts()
                SdkLog.d("Resolved config $config for device ${device.address}")
                // This interactor is built from the UUID-based config only so that it can connect
                // and ask for device info; the interactor finally emitted comes from
                // getInteractor.
                deviceCollectionManager.createInteractor(Device(remoteDevice, config.model), config)
            }
            .observeOn(schedulerProvider.ui())
            .flatMap { interactor -> checkRenteniaOrNoFlow(this, supportedConfigs, interactor) }
            .map { deviceConfig -> createInteractor(this, device, deviceConfig) }
            .doOnSuccess { interactor -> mapToConfig(supportedConfigs, interactor) }
            .doOnError { SdkLog.e(it) }
            .map<DeviceInteractor> { interactor -> interactor }
    }

    /**
     * Captures pairing and profile state before connect changes it, so the failure handlers know
     * what to restore. The info request is deferred so it is built only after connect completes.
     * On success the interactor is cleared with true; on any error in the chain,
     * handleDisconnectFailure cleans up and re-emits the error.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun checkIfRenteniaOrNo(interactor: ClearableDeviceInteractor, configs: List<DeviceConfig>): Single<DeviceConfig> {
        val areBluetoothProfilesConnected = interactor.areBluetoothProfilesConnected()
        val paired = interactor.isPaired()
        return interactor.connect()
            .completableTimeout(
                15000L,
                schedulerProvider,
                "Cannot connect to the device ${interactor.device.address} due to 15 seconds timeout"
            )
            .onErrorResumeNext { cause -> handleConnectFailure(interactor, this, paired, areBluetoothProfilesConnected, cause) }
            .andThen(Single.defer {
                SdkLog.d("Unknown device connected. Requesting device info ${interactor.device.address}")
                interactor.api.device.deviceInfo
            })
            .map { deviceInfo -> findConfigForInfo(configs, interactor, deviceInfo) }
            .onErrorResumeNext { throwable -> handleDisconnectFailure(interactor, this, paired, areBluetoothProfilesConnected, throwable) }
            .doOnSuccess { interactor.clear(true) }
    }

    /**
     * Returns the existing interactor when the collection already holds the device's id, and in
     * that case the given config is ignored; otherwise it registers the device with this config.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getInteractor(device: Device, config: DeviceConfig): ClearableDeviceInteractor {
        return when {
            deviceCollectionManager.hasDevice(device.id) -> deviceCollectionManager.getInteractor(device.id)
            else -> deviceCollectionManager.addDevice(device, config)
        }
    }

    // Restores the previous pairing/connection state, then still emits the original error
    private fun disconnectOrForgetDeviceAfterFailure(
        throwable: Throwable,
        isPaired: Boolean,
        isConnected: Boolean,
        interactor: ClearableDeviceInteractor
    ): Completable {
        // Removal and clear happen for every error type, before any state is restored.
        deviceCollectionManager.removeDevice(interactor.device.id)
        interactor.clear()
        // Only MsdkException triggers a state restore; other errors pass straight through. For
        // example, a device that was not paired beforehand is forgotten. One that was paired but
        // had no connected profiles is disconnected. One that was paired and connected is left as
        // it was.
        return when (throwable) {
            is MsdkException -> when {
                !isPaired -> interactor.forget()
                isPaired && !isConnected -> interactor.disconnect()
                else -> Completable.complete()
            }.andThen(Completable.defer {
                // Deferred so the error is emitted only after the forget or disconnect has
                // completed.
                Completable.error(throwable)
            })
            else -> Completable.error(throwable)
        }
    }

    /**
     * Fallback config used when the UUIDs match no supported config: model UNKNOWN_AT, a single
     * DEVICE_INFO feature over BOS_AT, and an SPP data service on the default BOS AT UUID. It
     * gives just enough to connect and request device info.
     */
    private fun getDefaultAtConfigForUnrecognizedSCProducts() =
        DeviceConfig(
            model = DeviceModel.UNKNOWN_AT,
            features = listOf(
                Feature(
                    type = FeatureType.DEVICE_INFO,
                    serviceType = FeatureServiceType.BOS_AT
                )
            ),
            services = DeviceServices(
                dataService = ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AT)
            )
        )


    companion object {

        /** The steps of resolveDevice and checkIfRenteniaOrNo, as static calls (see ResolverBoundFunction, ResolverErrorHandler). */
        @JvmStatic
        fun fetchDeviceUuids(resolver: DeviceResolverImpl, remoteDevice: BluetoothDevice, started: Boolean): Single<List<java.util.UUID>> =
            DeviceConfigUtil.getDeviceUuids(resolver.context, remoteDevice, resolver.schedulerProvider.computation())

        // Delegates to getInteractor, so a device the collection already holds is reused rather
        // than added again.
        @JvmStatic
        fun createInteractor(resolver: DeviceResolverImpl, device: BluetoothDevice, deviceConfig: DeviceConfig): ClearableDeviceInteractor =
            resolver.getInteractor(Device(device, deviceConfig.model), deviceConfig)

        @JvmStatic
        fun checkRenteniaOrNoFlow(resolver: DeviceResolverImpl, configs: List<DeviceConfig>, interactor: ClearableDeviceInteractor): Single<DeviceConfig> =
            resolver.checkIfRenteniaOrNo(interactor, configs)

        // Wraps an IOException in an MsdkException so that a plain connect failure still gets the
        // forget or disconnect restore. Any other cause is passed through unchanged.
        @JvmStatic
        fun handleConnectFailure(
            interactor: ClearableDeviceInteractor,
            resolver: DeviceResolverImpl,
            paired: Boolean,
            areBluetoothProfilesConnected: Boolean,
            cause: Throwable
        ): Completable =
            resolver.disconnectOrForgetDeviceAfterFailure(
                if (cause is IOException) {
                    MsdkException("Can't connect to the device ${interactor.device.address}", cause)
                } else {
                    cause
                },
                paired,
                areBluetoothProfilesConnected,
                interactor
            )

        // disconnectOrForgetDeviceAfterFailure always ends in an error, so firstOrError never sees
        // an item and the Single fails with that same error.
        @JvmStatic
        fun handleDisconnectFailure(
            interactor: ClearableDeviceInteractor,
            resolver: DeviceResolverImpl,
            paired: Boolean,
            areBluetoothProfilesConnected: Boolean,
            throwable: Throwable
        ): Single<DeviceConfig> =
            resolver.disconnectOrForgetDeviceAfterFailure(throwable, paired, areBluetoothProfilesConnected, interactor)
                .toObservable<DeviceConfig>()
                .firstOrError()

        /** checkDevice's doOnSuccess step, as a static call (see app.scanning.DeviceFilterFunction). */
        @JvmStatic
        fun resolveDevices(configs: List<DeviceConfig>, interactor: ClearableDeviceInteractor): Any {
            // Returns Unit because the caller expects a value; the only effect is mapToConfig's
            // possible throw.
            mapToConfig(configs, interactor)
            return Unit
        }

        // Throws when the interactor's model is absent from the configs' models, which always
        // happens when configs is empty. Inside checkDevice's doOnSuccess, this throw turns the
        // success into an error.
        private fun mapToConfig(
            configs: List<DeviceConfig>,
            interactor: ClearableDeviceInteractor
        ) {
            val models = configs.map {
                it.model
            }

            if (!models.contains(interactor.device.deviceModel)) {
                throw MsdkDeviceNotSupportedException(
                    "Device ${interactor.device.deviceModel} with address ${interactor.device.address} is not supported. \n" +
                            " Supported models: \n ${models.joinToString(separator = "\n")}"
                )
            }
        }

        @JvmStatic
        fun findConfigForInfo(
            configs: List<DeviceConfig>,
            interactor: ClearableDeviceInteractor,
            info: DeviceInfo
        ): DeviceConfig {
            // A missing match throws MsdkException, so the onErrorResumeNext that follows in
            // checkIfRenteniaOrNo runs the full restore for it.
            return DeviceConfigUtil.findConfigByName(info.model, configs)
                ?: throw MsdkException("Device not supported. Unable to find config by name (${info.model}) for \n $info for device ${interactor.device.address}")
        }

        /** resolveDevice's doOnError and last map steps, as static calls (see StaticDispatchFunction). */
        @JvmStatic
        fun handleError(error: Throwable): Any {
            // Logs the error and returns Unit; it does not rethrow or replace the error.
            SdkLog.e(error)
            return Unit
        }

        // A plain upcast that gives the pipeline's result the public DeviceInteractor type.
        @JvmStatic
        fun asDeviceInteractor(interactor: ClearableDeviceInteractor): DeviceInteractor = interactor

        /** DispatchingFunction kind 1: the interactor step of resolveDevice. */
        @JvmStatic
        fun mapToDeviceInteractor(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 2: resolveDevice's flatMap step. */
        @JvmStatic
        fun applyFlatMap(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 3: the map to the interactor. */
        @JvmStatic
        fun mapToInteractor(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 4: the disconnect-or-forget step on an error. */
        @JvmStatic
        fun applyDisconnectOrForget(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 5: the request step. */
        @JvmStatic
        fun applyRequest(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 6: the step applied to the interactor. */
        @JvmStatic
        fun applyToInteractor(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 7: the map to the device config. */
        @JvmStatic
        fun mapToConfig(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 8: the error step as a Single. */
        @JvmStatic
        fun applyToSingle(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)
    }



}
