package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.ConnectionServiceType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.LowLatencySupportsPermanentModeAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.api.model.config.strategy.RenteniaBleConfig
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

object Breggz : CustomerConfig() {

    private val BREGGZ_RACE_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000005")
    private val BREGGZ_AUDIO_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000006")
    private val BREGGZ_AT_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000007")

    val BREGGZ = Manufacturer(listOf("Northwind Audio Ltd."))

    val BREGGZ_1 = DeviceModel(
        listOf("NORTHWIND ONE"),
        this.BREGGZ,
        DeviceType.IN_EAR_HEADPHONES,
        ChipsetType.AB1565
    ).apply {
        val name = "NORTHWIND ONE"
        this.name = name
    }

    val CONFIG_BREGGZ_1 = getBreggz1Config()

    private fun getBreggz1Config (): DeviceConfig {
        val model: DeviceModel = BREGGZ_1
        val bleConfig: RenteniaBleConfig = getBleConfig(modelId = byteArrayOf(0x00, 0x24))
        val connectionServiceType: ConnectionServiceType = ConnectionServiceType.SPP
        val deviceServices = DeviceServices(
            ConnectionService.Spp(BREGGZ_AT_SERVICE),
            ConnectionService.Spp(BREGGZ_AUDIO_SERVICE),
            thirdPartyService = ConnectionService.Spp(BREGGZ_RACE_SERVICE)
        )
        return DeviceConfig(
            model,
            connectionServiceType,
            listOf(
                Feature(
                    type = FeatureType.AUTO_EQ,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.OBSERVE_TRACK,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.AUDIO,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.VOLUME_CONTROL,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.TRANSPARENCY,
                    serviceType = FeatureServiceType.BOS_AT,
                    attributes = listOf(FilterIdAttribute(listOf(4)))
                ),
                Feature(
                    type = FeatureType.TRANSPARENCY_GAIN,
                    serviceType = FeatureServiceType.LORVEVEL_RACE
                ),
                Feature(
                    type = FeatureType.TRANSPARENCY_PRESET,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.EQ,
                    serviceType = FeatureServiceType.LORVEVEL_RACE,
                    attributes = listOf(GainRangeAttribute(-12f, 12f))
                ),
                Feature(
                    type = FeatureType.SYSTEM,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.DEVICE,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.DEVICE_INFO,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(type = FeatureType.TWS_API, serviceType = FeatureServiceType.LORVEVEL_RACE),
                Feature(
                    type = FeatureType.LATENCY,
                    serviceType = FeatureServiceType.BOS_AT,
                    attributes = listOf(LowLatencySupportsPermanentModeAttribute)
                ),
                Feature(
                    type = FeatureType.UI,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.GESTURE,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.CALIBRATION,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.FOTA,
                    serviceType = FeatureServiceType.LORVEVEL_RACE
                ),
                Feature(
                    type = FeatureType.VOICE,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.VOICE_STREAMING,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.CALL_STATE,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.FEATURE,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.DEVICE_ID,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.MIMI,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.DIRAC,
                    serviceType = FeatureServiceType.BOS_AT
                ),
                Feature(
                    type = FeatureType.ANC,
                    serviceType = FeatureServiceType.BOS_AT,
                    attributes = listOf(FilterIdAttribute(listOf(1)))
                ),
                Feature(
                    type = FeatureType.ANC_GAIN,
                    serviceType = FeatureServiceType.LORVEVEL_RACE
                ),
                Feature(
                    type = FeatureType.ANC_FILTER,
                    serviceType = FeatureServiceType.LORVEVEL_RACE
                )
            ),
            deviceServices,
            bleConfig
        )
    }

    override val manufacturer: Manufacturer = BREGGZ

    override val deviceModels: List<DeviceModel> = listOf(
        BREGGZ_1
    )

    override val configs: List<DeviceConfig>
        get() = listOf(
            CONFIG_BREGGZ_1
        )

    override val configGroupId: UUID
        get() = UUID.fromString("BCCB5BC8-B468-416E-B3F4-C0D50D1E37CF")
}
