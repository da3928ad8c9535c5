package com.rentenia.sdk.android.vendor.di

import android.annotation.SuppressLint
import android.content.Context
import app.lorvevel.control.LorvevelConnector
import app.lorvevel.control.LorvevelSdkManager
import app.scheduling2.SchedulerProvider
import com.lorvevel.liblogger.LorvevelLogger
import com.lorvevel.sdk.api.device.LorvevelDevice
import com.lorvevel.sdk.api.utils.ChipType
import com.lorvevel.sdk.api.utils.ConnectionProtocol
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.vendor.IConnectable
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelConnectionManager
import com.rentenia.sdk.android.vendor.lorvevel.TestDeviceStrategy
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * Builds an IConnectable for one Lorvevel device. The device arrives through
 * LorvevelConnectableServiceFactory, and the context, SDK and schedulers come from the graph.
 */
class LorvevelConnectableService @AssistedInject constructor(
    private val context: Context,
    @Assisted val device: Device,
    private val lorvevelSDK: LorvevelSdkManager,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * The shared LorvevelSdkManager gets a connector only once. Later calls return the existing one,
     * and the context is used only on that first call.
     */
    private fun provideLorvevelConnector(context: Context): LorvevelConnector {
        if (lorvevelSDK.connector == null) {
            // Initialises the SDK with an unknown chip type and a fresh connector
            val logger: LorvevelLogger = lorvevelSDK.logger
            logger.d("LorvevelSDK", "function = init()")
            val type = ChipType.UNKNOWN
            val lock: ReentrantLock = lorvevelSDK.flowLock
            logger.d("LorvevelSDK", "function = init(): $type")
            try {
                // The lock is tried immediately, then waited on for up to 3000 ms. If neither
                // attempt succeeds, the chip type, connector and cached fields are left unchanged.
                if (lock.tryLock() || lock.tryLock(3000L, TimeUnit.MILLISECONDS)) {
                    val applicationContext = context.applicationContext
                    lorvevelSDK.chipType = type
                    lorvevelSDK.connector = LorvevelConnector(lorvevelSDK, applicationContext)
                    // Every cached control is cleared so the new connector starts with no chip,
                    // common, PEQ, FOTA or settings control held from before.
                    lorvevelSDK.ab1562Control = null
                    lorvevelSDK.ab1568Control = null
                    lorvevelSDK.ab158xControl = null
                    lorvevelSDK.ab155xControl = null
                    lorvevelSDK.commonControl = null
                    lorvevelSDK.peqDeviceControl = null
                    lorvevelSDK.fotaControl = null
                    lorvevelSDK.deviceSettingsControl = null
                    lorvevelSDK.leaFotaStateMachine = null
                    lorvevelSDK.extraControl = null
                }
            } catch (e: Exception) {
                // Exceptions, including an interrupted wait for the lock, are logged and not
                // rethrown.
                logger.e(e)
            } finally {
                if (lock.isHeldByCurrentThread) lock.unlock()
            }
        }
        return lorvevelSDK.connector
    }

    /**
     * The classic address serves as both MAC and target address, and the link is forced to SPP.
     */
    private fun provideLorvevelDevice(classicAddress: String, classicName: String): LorvevelDevice {
        return LorvevelDevice().apply {
            apiStrategy = TestDeviceStrategy()
            deviceMAC = classicAddress
            targetAddr = classicAddress
            deviceName = classicName
            preferredProtocol = ConnectionProtocol.PROTOCOL_SPP
        }
    }

    /**
     * Reading the Bluetooth device name needs the connect permission on newer Android versions;
     * the check is suppressed here.
     */
    @SuppressLint("MissingPermission")
    fun getConnectable(): IConnectable {
        val connector = provideLorvevelConnector(context)
        val classicAddress = device.bluetoothDevice.address
        val classicName = device.bluetoothDevice.name
        val lorvevelDevice = provideLorvevelDevice(classicAddress, classicName)
        return LorvevelConnectionManager(lorvevelDevice, connector, schedulerProvider)
    }
}
