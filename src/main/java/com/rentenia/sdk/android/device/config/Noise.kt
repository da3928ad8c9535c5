package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.ConnectionServiceType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.api.model.config.attribute.AncTypeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.CustomVoicePacksSupportedAttribute
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.SubFeature
import com.rentenia.sdk.android.api.model.config.attribute.UiSupportedAncAtCommandsAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiSupportedCommandsAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.devices.config.CustomerConfig

import java.util.UUID

object Noise : CustomerConfig() {

    private val NOISE_XERO_2_RACE_SERVICE = UUID.fromString("")
    private val NOISE_XERO_2_AUDIO_SERVICE = UUID.fromString("")

    private val eqPresetNames = mapOf(
        1 to "Noise",
        2 to "Pop",
        3 to "Rock",
        4 to "Classic",
    )

    val NOISE = Manufacturer(listOf("Noise"))

    val NOISE_GEN1 = DeviceModel(
        listOf("Intellibuds"),
        NOISE,
        DeviceType.IN_EAR_HEADPHONES,
        ChipsetType.AB1565,
    ).apply { name = "NOISE_GEN1" }

    val NOISE_GEN2 = DeviceModel(
        listOf("Intellibuds 2"),
        NOISE,
        DeviceType.IN_EAR_HEADPHONES,
        ChipsetType.AB1565,
    ).apply { name = "NOISE_GEN2" }

    val NOISE_XERO_2 = DeviceModel(
        listOf("Buds Xero 2", "Ocean", "Noise Airbuds 6", "Noise Air Buds 6"),
        NOISE,
        DeviceType.IN_EAR_HEADPHONES,
        ChipsetType.AB1562,
    ).apply { name = "NOISE_XERO_2" }

    val CONFIG_NOISE_GEN1 = getNoiseGen1()
    val CONFIG_NOISE_GEN2 = getNoiseGen2()
    val CONFIG_NOISE_XERO2 = getNoiseXero2()

    override val manufacturer: Manufacturer = NOISE

    override val deviceModels: List<DeviceModel> = listOf(
        NOISE_GEN1,
        NOISE_GEN2,
        NOISE_XERO_2,
    )

    override fun getConfigGroupId(): UUID = UUID.fromString("")

    override fun getConfigs(): List<DeviceConfig> = listOf(
        CONFIG_NOISE_GEN1,
        CONFIG_NOISE_GEN2,
        CONFIG_NOISE_XERO2,
    )

    private fun getNoiseGen1(): DeviceConfig = DeviceConfig(
        deviceModel = NOISE_GEN1,
        connectionServiceType = ConnectionServiceType.SPP,
        features = listOf(
            Feature(
                featureType = FeatureType.AUDIO,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.VOLUME_CONTROL,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.TRANSPARENCY,
                serviceId = FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(FilterIdAttribute(listOf(4)))
            ),
            Feature(
                featureType = FeatureType.TRANSPARENCY_GAIN,
                serviceId = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                featureType = FeatureType.TRANSPARENCY_PRESET,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.EQ,
                serviceId = FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    EqPresetNamesAttribute(eqPresetNames = eqPresetNames),
                    GainRangeAttribute(minGainDb = -12f, maxGainDb = 12f)
                )
            ),
            Feature(
                featureType = FeatureType.AUTO_EQ,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.OBSERVE_TRACK,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.AUDIOLOOP,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.SYSTEM,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.DEVICE,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.DEVICE_INFO,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.TWS_API,
                serviceId = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                featureType = FeatureType.LATENCY,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.UI,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.GESTURE,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.FOTA,
                serviceId = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                featureType = FeatureType.VOICE,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.VOICE_STREAMING,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.CALL_STATE,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.FEATURE,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.DEVICE_ID,
                serviceId = FeatureServiceType.BOS_AT
            ),
        ),
        services = DeviceServices(
            dataService = ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AT),
            audioControlChannel = ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AUDIO)
        ),
        strategyConfig = getBleConfig(manufacturerData = byteArrayOf())
    )

    private fun getNoiseGen2(): DeviceConfig = DeviceConfig(
        deviceModel = NOISE_GEN2,
        connectionServiceType = ConnectionServiceType.SPP,
        features = listOf(
            Feature(
                featureType = FeatureType.AUDIO,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.VOLUME_CONTROL,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.TRANSPARENCY,
                serviceId = FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(FilterIdAttribute(listOf(4)))
            ),
            Feature(
                featureType = FeatureType.TRANSPARENCY_GAIN,
                serviceId = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                featureType = FeatureType.TRANSPARENCY_PRESET,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.EQ,
                serviceId = FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    EqPresetNamesAttribute(eqPresetNames = eqPresetNames),
                    GainRangeAttribute(minGainDb = -12f, maxGainDb = 12f)
                )
            ),
            Feature(
                featureType = FeatureType.AUTO_EQ,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.OBSERVE_TRACK,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.AUDIOLOOP,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.SYSTEM,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.DEVICE,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.DEVICE_INFO,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.TWS_API,
                serviceId = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                featureType = FeatureType.LATENCY,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.UI,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.GESTURE,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.FOTA,
                serviceId = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                featureType = FeatureType.VOICE,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.VOICE_STREAMING,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.CALL_STATE,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.FEATURE,
                serviceId = FeatureServiceType.BOS_AT
            ),
            Feature(
                featureType = FeatureType.DEVICE_ID,
                serviceId = FeatureServiceType.BOS_AT
            ),
        ),
        services = DeviceServices(
            dataService = ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AT),
            audioControlChannel = ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AUDIO)
        ),
        strategyConfig = getBleConfig(manufacturerData = byteArrayOf())
    )

    private fun getNoiseXero2(): DeviceConfig = DeviceConfig(
        deviceModel = NOISE_XERO_2,
        connectionServiceType = ConnectionServiceType.SPP,
        features = listOf(
            Feature(
                featureType = FeatureType.FOTA,
                serviceId = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                featureType = FeatureType.VOLUME_CONTROL,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                featureType = FeatureType.DEVICE,
                serviceId = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                featureType = FeatureType.DEVICE_INFO,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                featureType = FeatureType.TWS_API,
                serviceId = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                featureType = FeatureType.EQ,
                serviceId = FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    EqPresetNamesAttribute(eqPresetNames = eqPresetNames),
                    GainRangeAttribute(minGainDb = -12f, maxGainDb = 12f)
                )
            ),
            Feature(
                featureType = FeatureType.AUDIO,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                featureType = FeatureType.ANC,
                serviceId = FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    FilterIdAttribute(listOf(1)),
                    AncTypeAttribute.AncTypeFf,
                )
            ),
            Feature(
                featureType = FeatureType.ANC_GAIN,
                serviceId = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                featureType = FeatureType.ANC_FILTER,
                serviceId = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                featureType = FeatureType.TRANSPARENCY,
                serviceId = FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(FilterIdAttribute(listOf(4)))
            ),
            Feature(
                featureType = FeatureType.TRANSPARENCY_GAIN,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                featureType = FeatureType.UI,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                attributes = listOf(
                    UiSupportedAncAtCommandsAttribute(listOf("ANCAT_TOGGLE")),
                    UiSupportedCommandsAttribute(listOf("TELEPHONY_MUTE_TOGGLE")),
                )
            ),
            Feature(
                featureType = FeatureType.VOICE,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                featureType = FeatureType.SYSTEM,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                attributes = listOf(
                    CustomVoicePacksSupportedAttribute,
                )
            ),
            Feature(
                featureType = FeatureType.FEATURE,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                attributes = listOf<SubFeature>(
                    ExtendedFeatureType.customEq,
                    ExtendedFeatureType.quaroRen,
                    ExtendedFeatureType.remoteControl
                )
            ),
            Feature(
                featureType = FeatureType.DEVICE_ID,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                featureType = FeatureType.CALL_STATE,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                featureType = FeatureType.VOICE_STREAMING,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                featureType = FeatureType.LATENCY,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                featureType = FeatureType.SYSTEM,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                featureType = FeatureType.MULTIPOINT,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                featureType = FeatureType.MIMI,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                featureType = FeatureType.SIDE_TONE,
                serviceId = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
        ),
        services = DeviceServices(
            dataService = ConnectionService.Spp(NOISE_XERO_2_RACE_SERVICE),
            audioControlChannel = ConnectionService.Spp(NOISE_XERO_2_AUDIO_SERVICE),
            racePrivate = ConnectionService.Spp(NOISE_XERO_2_RACE_SERVICE)
        ),
        strategyConfig = getBleConfig(manufacturerData = byteArrayOf())
    )
}
