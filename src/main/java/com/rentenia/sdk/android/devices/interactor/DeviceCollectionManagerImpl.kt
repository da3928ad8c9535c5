/*
 * Keeps one interactor per device id, stored together with the two subscriptions that watch it.
 * When any device reports that its connection is initialized, every other entry is removed. When a
 * device reports a reset, it is forgotten and then removed. Removal always disposes both
 * subscriptions before the interactor is cleared.
 */
package com.rentenia.sdk.android.devices.interactor

import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.di.modules.DeviceInteractorServiceFactory
import com.rentenia.sdk.android.exceptions.NoSuchDeviceException
import com.rentenia.sdk.android.logger.L
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import androidx.annotation.VisibleForTesting
import io.reactivex.rxjava3.disposables.Disposable as b_2

internal class DeviceCollectionManagerImpl @Inject constructor(
    private val factory: DeviceInteractorServiceFactory
) : DeviceCollectionManager {

    /**
     * Each value holds the interactor, then the connect-initialized subscription, then the reset
     * subscription, and interactorRemove depends on that order.
     */
    @VisibleForTesting
    val map = ConcurrentHashMap<Int, Triple<ClearableDeviceInteractor, b_2, b_2>>()

    private fun clearOtherDevices(currentDeviceId: Int) {
        // Example: with ids 1, 2 and 3 present and device 2 initialized, entries 1 and 3 are
        // removed and cleared with true, leaving only 2. The concurrent map allows entries to be
        // removed while its keys are being iterated.
        map.keys.forEach { id ->
            if (id != currentDeviceId) {
                interactorRemove(id)?.clear(true)
            }
        }
    }

    private fun interactorRemove(id: Int): ClearableDeviceInteractor? {
        // An unknown id gives null, and then nothing is disposed or cleared.
        val entry = map.remove(id)
        val i = entry?.also {
            it.second.dispose()
            it.third.dispose()
        }?.first
        return i
    }

    // Once a device is initialized the other devices are dropped; a reset device is forgotten and removed
    override fun addDevice(device: Device, config: DeviceConfig) =
        map.computeIfAbsent(device.id) { id ->
            val interactor = createInteractor(device, config)
            // The subscriptions are made only inside computeIfAbsent, so adding an id that is
            // already present returns the existing interactor without creating another one or
            // subscribing again.
            val connectDisposable = interactor.observeConnectInitialized().subscribe({
                clearOtherDevicesFunction(this, id, it)
            }, L::e)
            val resetDisposable = interactor.observeDeviceReset()
                .flatMapCompletable {
                    // The entry is removed and cleared only after forget completes. If forget
                    // fails, the entry stays in the map.
                    interactor.forget()
                }.subscribe({ interactorRemove(id)?.clear(true) }, L::e)
            Triple(interactor, connectDisposable, resetDisposable)
        }.first


    override fun createInteractor(
        device: Device,
        config: DeviceConfig
    ): ClearableDeviceInteractor =
        factory.createDeviceInteractor(device, config).provideInteractor()


    override fun getInteractor(id: Int): ClearableDeviceInteractor =
        map[id]?.first ?: throw NoSuchDeviceException("Unknown device $id")

    override fun hasDevice(id: Int): Boolean =
        map.containsKey(id)

    /**
     * Unlike the reset and other-device paths, this clears the interactor without passing true.
     */
    override fun removeDevice(id: Int) {
        interactorRemove(id)?.clear()
    }

    companion object {
        // The Rx adapter CalibrationRpcOperator hands its value to the wrapped step.
        @JvmStatic
        fun mapDeviceCollection(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** The subscriber of addDevice: once a device is initialized the others are dropped (see SelectorLambda). */
        @JvmStatic
        fun clearOtherDevicesFunction(manager: DeviceCollectionManagerImpl, id: Int, initialized: Unit): Any {
            manager.clearOtherDevices(id)
            return Unit
        }
    }
}
