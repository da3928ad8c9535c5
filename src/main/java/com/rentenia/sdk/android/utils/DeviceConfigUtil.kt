package com.rentenia.sdk.android.utils

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.exceptions.CustomTimeoutException
import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object DeviceConfigUtil {

    private fun applyLegacyWorkaroundIfNeededCONNECT1140(
        uuidList: List<UUID>,
        config: DeviceConfig
    ): List<ConnectionService> {
        // Grind, Push Active and CHP200 models that report both the legacy SPP UUID and the
        // serial port service UUID get both added as SPP connection services.
        val sppLegacy = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")
        val serialPortService = UUID.fromString("9b26d8c0-a8ed-440b-95b0-c4714a518bcc")
        // Names are lowercased and matched by substring, so any model name containing one of these
        // words qualifies.
        val isChronosOrCrossfit = config.model.modelNames.any {
            it.lowercase().contains("grind") ||
                it.lowercase().contains("push active") ||
                it.lowercase().contains("chp200")
        }
        val shouldApplyHack =
            uuidList.contains(serialPortService) && uuidList.contains(sppLegacy) && isChronosOrCrossfit

        // Both UUIDs must be reported and the model must match; otherwise the config's own service
        // list is returned unchanged.
        return if (shouldApplyHack) {
            /**
             * This is a "hack" / workaround. We manually add two SPP connection services the legacy one (0x1101)
             * and the serial port service. In any other case we retain the normal services list (fallback).
             */
            return config.services.serviceList + ConnectionService.Spp(serialPortService) + ConnectionService.Spp(
                sppLegacy
            )
        } else config.services.serviceList
    }

    /**
     * @param configs List of avaiable device configs.
     * @param uuids List of UUIDS that were used / supported by the device.
     */
    fun resolveConfig(uuids: List<UUID>, configs: List<DeviceConfig>): DeviceConfig? {
        var scores: MutableList<Pair<Int, DeviceConfig>> = mutableListOf()
        val uniqueTestUuids = uuids.toSet()
        configs.forEach { config ->
            // apply workaround
            val testConfigServices =
                applyLegacyWorkaroundIfNeededCONNECT1140(uuids, config).map { it.service }
            // intersect yields a set, so each device UUID adds at most one point, even if the
            // config lists it twice after the workaround.
            val uniqueConfigServices = testConfigServices.intersect(uniqueTestUuids)
            if (uniqueConfigServices.isNotEmpty()) {
                // Score is the count of distinct shared UUIDs. For example, a device reporting A,
                // B and C scores 2 against a config offering A and B. Configs sharing nothing are
                // skipped, and on equal scores maxByOrNull keeps the earlier config.
                scores.add(Pair(uniqueConfigServices.size, config))
            }
        }
        // null if no config matches any of the uuids
        return scores.maxByOrNull { it.first }?.second
    }

    @SuppressLint("MissingPermission")
    fun getDeviceUuids(
        context: Context,
        device: BluetoothDevice,
        scheduler: Scheduler
    ): Single<List<UUID>> {
        //Starting from S we expect to have BLUETOOTH_CONNECT permission granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Fails right away with an error Single instead of polling without the permission.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return Single.error(MsdkException("Please grant BLUETOOTH_CONNECT permission"))
            }
        }
        val intervalMs: Long = 100
        val timeoutMs: Long = 2000
        // Polling starts after 2000 ms, then reads device.uuids every 100 ms until they are
        // non-null. The 7000 ms timeout runs from subscription, which leaves about 5000 ms of
        // polling.
        return Observable.interval(timeoutMs, intervalMs, TimeUnit.MILLISECONDS, scheduler)
            .filter { device.uuids != null }
            .map { device.uuids }
            .firstOrError()
            .map { uuids -> uuids.map { it.uuid } }
            .timeout(5000 + timeoutMs, TimeUnit.MILLISECONDS, scheduler)
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is TimeoutException) {
                    // Only timeouts become CustomTimeoutException; any other error passes through
                    // unchanged.
                    Single.error(
                        CustomTimeoutException(
                            "Couldn't retrieve running services on the device ($device)",
                        )
                    )
                } else Single.error(throwable)
            }
    }

    fun findConfigByModel(model: DeviceModel, configs: List<DeviceConfig>): DeviceConfig? {
        // Returns the first config whose model is equal, or null.
        return configs.find { it.model == model }
    }

    /**
     * @note The user provided name is lowercased before it is compared.
     */
    fun findConfigByName(model: String, configs: List<DeviceConfig>): DeviceConfig? {
        // Both sides are lowercased, so this is an exact match that ignores case, unlike the
        // substring check in the workaround.
        val modelLowercase = model.lowercase()
        return configs.find { config ->
            config.model.modelNames.any { it.lowercase() == modelLowercase }
        }
    }

    /**
     * Returns if a device config matches the given uuids
     */
    fun matchConfig(uuids: List<UUID>, config: DeviceConfig): Boolean {
        // map config to uuid
        val configUuids = config.services.serviceList.map { it.service }
        // Uses the plain service list without the SPP workaround, so this can disagree with
        // resolveConfig for the same device.
        val matching = configUuids.toSet().intersect(uuids.toSet())
        return matching.isNotEmpty()
    }
}
