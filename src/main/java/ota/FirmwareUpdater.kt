/*
 * Prepares and tears down a firmware update over a Bluetooth client, and construction puts a
 * throttling retry callback on the bundle's OtaManager. prepareForUpdate2 compares the device
 * checksum with the image's and stops with NoUpdateRequiredException when they match. Otherwise it
 * registers the 0xA3 and 0xA0 handlers, gives OtaManager the image, waits up to a minute for
 * readiness and sets the packet size. close removes those handlers, restores the throttle and
 * resets OtaManager.
 */
package ota

import app.auth3.ChecksumValidator as BatteryPredictor
import com.galvozo.fota.OtaManager
import com.galvozo.fota.cmd.notification.OtaStateNotificationCallable
import com.galvozo.fota.cmd.response.OtaInfoResponseCallable
import com.galvozo.utils.HexUtils
import com.rentenia.plugins.galvozo.exception.NoUpdateRequiredException
import com.rentenia.plugins.galvozo.ota.OtaError
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.suspendWithTimeout
import connection.BluetoothClient
import connection.DeviceInfoRegistrar
import connection.TimeoutConstants
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import kotlinx.coroutines.flow.first as p
import kotlin.time.Duration.Companion.milliseconds

internal class FirmwareUpdater(
    bundle: FirmwareUpdateBundle,
    private val deviceComm: BluetoothClient,
    private val checksumValidator: BatteryPredictor
) : OtaSession {

    /**
     * Must be set before prepareForUpdate2, which reads the file once.
     */
    lateinit var otaImage: Lazy<File>

    /**
     * Becomes true only after the device reports ready, so a preparation that failed earlier can
     * be run again.
     */
    val prepared = AtomicBoolean(false)

    val otaManager = bundle.otaManager
    private val requestDelegate = bundle.requestDelegate

    init {
        val callbackDelegate = bundle.callbackDelegate
        // Each OtaManager retry therefore goes through ThrottlingRetryCallback first.
        otaManager.setRetryCallback(
            ThrottlingRetryCallback(
                callbackDelegate,
                requestDelegate
            )
        )
    }

    val progress = bundle.callbackDelegate.state

    suspend fun waitForDeviceReady(manager: OtaManager) {
        SdkLog.d("Waiting for device to be ready for update")
        // Polls isReadyToUpdate every 100 ms. withTimeoutOrNull yields null only if 60 seconds
        // pass, and that case becomes OtaError 21.
        val result = withTimeoutOrNull(60.toDuration(DurationUnit.SECONDS)) {
            while (!manager.isReadyToUpdate) {
                delay(100)
                SdkLog.d("Still waiting for device to be ready for update")
            }
        }
        if (result == null) {
            throw OtaError(
                21,
                "Device refused update and it wasn't ready after waiting for 1 minute"
            )
        }
    }

    /**
     * Suspends until the flow the client returns for key 16 emits, then takes that first value.
     */
    suspend fun fetchDeviceChecksum(): ByteArray =
        deviceComm.findFlow<ByteArray>(16).p()

    @OptIn(ExperimentalUnsignedTypes::class)
    suspend fun prepareForUpdate2() {
        require(::otaImage.isInitialized) {
            "Ota image file not provided. Call .setOtaImageFile(..) before calling prepareForUpdate()"
        }
        if (prepared.get()) {
            throw IllegalArgumentException("prepareForUpdate() already has been called.")
        }
        val deviceFirmwareChecksum = fetchDeviceChecksum()
        // Forced on the next line, so the file is read once and setOtaData later reuses the same
        // bytes.
        val ota = lazy { otaImage.value.readBytes() }
        val otaImage = ota.value

        if (deviceFirmwareChecksum.size < 4)
            throw OtaError(
                24,
                "Device provided invalid firmware checksum. Size (>=4): ${deviceFirmwareChecksum.size}")

        val otaFileChecksum = otaImage.run {
            // The checksum is bytes 56 to 59, so at least 60 bytes are needed, and a 60-byte image
            // is the smallest one accepted.
            if (this.size < 64 - 4)
                throw OtaError(21,
                    "OTA file is too small to contain a valid checksum")
            asUByteArray().sliceArray(56 until (56 + 4)).toByteArray()
        }

        // Equal checksums mean the device already has this image. A device value longer than 4
        // bytes never equals the 4-byte slice.
        if (deviceFirmwareChecksum.contentEquals(otaFileChecksum)) {
            SdkLog.e("Device firmware checksum does not match calculated checksum.")
            SdkLog.e("Device fw crc: ${HexUtils.bytesToHex(deviceFirmwareChecksum)}")
            SdkLog.e("OTA file crc: ${HexUtils.bytesToHex(otaFileChecksum)}")
            throw NoUpdateRequiredException()
        }

        suspendWithTimeout<Int>(TimeoutConstants.timeout) {
            DeviceInfoRegistrar(deviceComm, 0).invoke(it)
        }

        val manager = deviceComm.deviceCommManager
        // Routes 0xA3 state notifications to otaManager before prepareToUpdate starts the
        // exchange.
        manager.registerNotificationCallback(
            0xA3.toByte(),
            OtaStateNotificationCallable::class.java,
            otaManager
        )
        manager.registerResponseCallable(0xA0.toByte(), OtaInfoResponseCallable::class.java)
        otaManager.setMaxRetryCount(3)
        otaManager.setOtaData(ota.value)
        otaManager.setFirmwareVersion(-1)
        otaManager.prepareToUpdate()

        // Wait for otaManager to become ready for the update.
        waitForDeviceReady(otaManager)

        // Catches a second call that passed the first check while this one was suspended, because
        // only one caller can flip the flag.
        if (prepared.compareAndSet(false, true).not()) {
            throw IllegalArgumentException("prepareForUpdate() already has been called.")
        }

        val packetSize = 240

        val maxPayloadSize = deviceComm.deviceCommManager.maxPayloadSize
        // Example: a 180-byte MTU payload gives 180, while a 512-byte one is capped at 240.
        val actualPacketSize = min(maxPayloadSize, packetSize)
        SdkLog.d("OTA Packet Size: $actualPacketSize (MTU payload: $maxPayloadSize)")
        otaManager.setPacketSize(actualPacketSize)
    }

    /**
     * Frees all resources and states for OtaManager
     */
    override fun close() {
        // Teardown failures are logged and swallowed, so close does not throw from these steps.
        runCatching {
            val mgr = otaManager

            // Removes the two handlers that prepareForUpdate2 registered.
            deviceComm.deviceCommManager.run {
                unregisterResponseCallable(0xA0.toByte())
                unregisterNotificationCallback(0xA3.toByte())
            }
            (requestDelegate as DeviceRequestDelegate).throttleUntil = OtaTimeouts.timeoutMillis.milliseconds

            mgr.reset()
        }.onFailure { t ->
            SdkLog.e(t)
        }
    }
}
