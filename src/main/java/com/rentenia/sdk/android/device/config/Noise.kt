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

    private val NOISE_XERO_2_RACE_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000023")
    private val NOISE_XERO_2_AUDIO_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000024")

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

    override val configGroupId: UUID get() = UUID.fromString("CE86594C-3B59-4BE0-968C-0AE36B0E4FF0")

    override val configs: List<DeviceConfig> get() = listOf(
        CONFIG_NOISE_GEN1,
        CONFIG_NOISE_GEN2,
        CONFIG_NOISE_XERO2,
    )

    private fun getNoiseGen1(): DeviceConfig = DeviceConfig(
        model = NOISE_GEN1,
        primaryConnectionServiceType = ConnectionServiceType.SPP,
        features = listOf(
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
                serviceType = FeatureServiceType.LORVEVEL_RACE,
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
                attributes = listOf(
                    EqPresetNamesAttribute(presetNames = eqPresetNames),
                    GainRangeAttribute(minValue = -12f, maxValue = 12f)
                )
            ),
            Feature(
                type = FeatureType.AUTO_EQ,
                serviceType = FeatureServiceType.BOS_AT
            ),
            Feature(
                type = FeatureType.OBSERVE_TRACK,
                serviceType = FeatureServiceType.BOS_AT
            ),
            Feature(
                type = FeatureType.AUDIOLOOP,
                serviceType = FeatureServiceType.BOS_AT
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
            Feature(
                type = FeatureType.TWS_API,
                serviceType = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                type = FeatureType.LATENCY,
                serviceType = FeatureServiceType.BOS_AT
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
        ),
        services = DeviceServices(
            dataService = ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AT),
            audioService = ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AUDIO)
        ),
        bleConfig = getBleConfig(modelId = byteArrayOf(0x00, 0x2A))
    )

    private fun getNoiseGen2(): DeviceConfig = DeviceConfig(
        model = NOISE_GEN2,
        primaryConnectionServiceType = ConnectionServiceType.SPP,
        features = listOf(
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
                serviceType = FeatureServiceType.LORVEVEL_RACE,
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
                attributes = listOf(
                    EqPresetNamesAttribute(presetNames = eqPresetNames),
                    GainRangeAttribute(minValue = -12f, maxValue = 12f)
                )
            ),
            Feature(
                type = FeatureType.AUTO_EQ,
                serviceType = FeatureServiceType.BOS_AT
            ),
            Feature(
                type = FeatureType.OBSERVE_TRACK,
                serviceType = FeatureServiceType.BOS_AT
            ),
            Feature(
                type = FeatureType.AUDIOLOOP,
                serviceType = FeatureServiceType.BOS_AT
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
            Feature(
                type = FeatureType.TWS_API,
                serviceType = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                type = FeatureType.LATENCY,
                serviceType = FeatureServiceType.BOS_AT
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
        ),
        services = DeviceServices(
            dataService = ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AT),
            audioService = ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AUDIO)
        ),
        bleConfig = getBleConfig(modelId = byteArrayOf(0x00, 0x2B))
    )

    private fun getNoiseXero2(): DeviceConfig = DeviceConfig(
        model = NOISE_XERO_2,
        primaryConnectionServiceType = ConnectionServiceType.SPP,
        features = listOf(
            Feature(
                type = FeatureType.FOTA,
                serviceType = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                type = FeatureType.VOLUME_CONTROL,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                type = FeatureType.DEVICE,
                serviceType = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                type = FeatureType.DEVICE_INFO,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                type = FeatureType.TWS_API,
                serviceType = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                type = FeatureType.EQ,
                serviceType = FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    EqPresetNamesAttribute(presetNames = eqPresetNames),
                    GainRangeAttribute(minValue = -12f, maxValue = 12f)
                )
            ),
            Feature(
                type = FeatureType.AUDIO,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                type = FeatureType.ANC,
                serviceType = FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    FilterIdAttribute(listOf(1)),
                    AncTypeAttribute.AncTypeFf,
                )
            ),
            Feature(
                type = FeatureType.ANC_GAIN,
                serviceType = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                type = FeatureType.ANC_FILTER,
                serviceType = FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                type = FeatureType.TRANSPARENCY,
                serviceType = FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(FilterIdAttribute(listOf(4)))
            ),
            Feature(
                type = FeatureType.TRANSPARENCY_GAIN,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                type = FeatureType.UI,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                attributes = listOf(
                    UiSupportedAncAtCommandsAttribute(listOf("ANCAT_TOGGLE")),
                    UiSupportedCommandsAttribute(listOf("TELEPHONY_MUTE_TOGGLE")),
                )
            ),
            Feature(
                type = FeatureType.VOICE,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                type = FeatureType.SYSTEM,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                attributes = listOf(
                    CustomVoicePacksSupportedAttribute,
                )
            ),
            Feature(
                type = FeatureType.FEATURE,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                attributes = listOf<SubFeature>(
                    ExtendedFeatureType.customEq,
                    ExtendedFeatureType.quaroRen,
                    ExtendedFeatureType.remoteControl
                )
            ),
            Feature(
                type = FeatureType.DEVICE_ID,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                type = FeatureType.CALL_STATE,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                type = FeatureType.VOICE_STREAMING,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                type = FeatureType.LATENCY,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                type = FeatureType.SYSTEM,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                type = FeatureType.MULTIPOINT,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                type = FeatureType.MIMI,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
            Feature(
                type = FeatureType.SIDE_TONE,
                serviceType = FeatureServiceType.LORVEVEL_RACE_CUSTOM
            ),
        ),
        services = DeviceServices(
            dataService = ConnectionService.Spp(NOISE_XERO_2_RACE_SERVICE),
            audioService = ConnectionService.Spp(NOISE_XERO_2_AUDIO_SERVICE),
            thirdPartyService = ConnectionService.Spp(NOISE_XERO_2_RACE_SERVICE)
        ),
        bleConfig = getBleConfig(modelId = byteArrayOf(0x00, 0x2C))
    )
}
