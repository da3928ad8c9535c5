/*
 * Builds fallback DeviceConfig objects for devices with no known model.
 * createDeviceConfigFromFeatureServiceType maps a service type to a placeholder model and an
 * optional audio service. It returns a config with one DEVICE_INFO feature on that service type
 * and an SPP data service at the given UUID. createDeviceConfigFromModel goes the other way: it
 * maps a placeholder model to a service type and default UUID, then delegates to the first method.
 */
package com.rentenia.sdk.android.devices.config

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.device.config.DefaultServiceUuids

import java.util.UUID

internal class DeviceConfigFactoryImpl : DeviceConfigFactory {

    override fun createDeviceConfigFromFeatureServiceType(
        serviceType: FeatureServiceType,
        dataUuid: UUID
    ): DeviceConfig {

        // Both vals are left unassigned, so every branch of the when below must set each one once
        // or the return will not compile.
        val model: DeviceModel
        val service: ConnectionService.Spp?

        when (serviceType) {

            FeatureServiceType.BOS_AT -> {
                model = DeviceModel.UNKNOWN_AT
                service = null
            }
            FeatureServiceType.BOS_RPC -> {
                model = DeviceModel.UNKNOWN_RPC
                service = null
            }
            // Only this service type gets an audio service, a second SPP service on the same UUID
            // as the data service.
            FeatureServiceType.LORVEVEL_RACE_CUSTOM -> {
                model = DeviceModel.UNKNOWN_LORVEVEL_RACE
                service = ConnectionService.Spp(dataUuid)
            }
            FeatureServiceType.MOCK,
            FeatureServiceType.PROPRIETARY,
            FeatureServiceType.PLUGIN -> {
                model = DeviceModel.UNKNOWN
                service = null
            }
            FeatureServiceType.LORVEVEL_RACE -> {
                model = DeviceModel.UNKNOWN_LORVEVEL
                service = null
            }
            FeatureServiceType.BOS_RPC_GAIA,
            FeatureServiceType.QCOMM_GAIA -> {
                model = DeviceModel.UNKNOWN_GAIA
                service = null
            }
        }

        // Example: BOS_RPC with UUID U gives model UNKNOWN_RPC, features containing only
        // DEVICE_INFO on BOS_RPC, data service Spp(U) and no audio service.
        return DeviceConfig(
            model = model,
            features = listOf(Feature(FeatureType.DEVICE_INFO, serviceType)),
            services = DeviceServices(
                dataService = ConnectionService.Spp(dataUuid),
                audioService = service
            )
        )
    }

    /**
     * Only five placeholder models are handled. UNKNOWN, any other model and null return null.
     * UNKNOWN_GAIA always maps to QCOMM_GAIA, never to BOS_RPC_GAIA.
     */
    override fun createDeviceConfigFromModel(deviceModel: DeviceModel?): DeviceConfig? = when {
        deviceModel == DeviceModel.UNKNOWN_AT -> createDeviceConfigFromFeatureServiceType(
            serviceType = FeatureServiceType.BOS_AT,
            dataUuid = DefaultServiceUuids.DEFAULT_BOS_AT
        )
        deviceModel == DeviceModel.UNKNOWN_RPC -> createDeviceConfigFromFeatureServiceType(
            serviceType = FeatureServiceType.BOS_RPC,
            dataUuid = DefaultServiceUuids.DEFAULT_BOS_RPC
        )
        // Both Lorvevel models share DEFAULT_SC_LORVEVEL_RACE but keep different service types.
        deviceModel == DeviceModel.UNKNOWN_LORVEVEL -> createDeviceConfigFromFeatureServiceType(
            serviceType = FeatureServiceType.LORVEVEL_RACE,
            dataUuid = DefaultServiceUuids.DEFAULT_SC_LORVEVEL_RACE
        )
        deviceModel == DeviceModel.UNKNOWN_LORVEVEL_RACE -> createDeviceConfigFromFeatureServiceType(
            serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            dataUuid = DefaultServiceUuids.DEFAULT_SC_LORVEVEL_RACE
        )
        deviceModel == DeviceModel.UNKNOWN_GAIA -> createDeviceConfigFromFeatureServiceType(
            serviceType = FeatureServiceType.QCOMM_GAIA,
            dataUuid = DefaultServiceUuids.DEFAULT_QC_GAIA
        )
        else -> null
    }
}
