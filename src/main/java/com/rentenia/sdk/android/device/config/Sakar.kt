package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.AdvertisementVersion
import com.rentenia.sdk.android.api.model.config.BleConfig
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.ConnectionServiceType
import com.rentenia.sdk.android.api.model.config.DataRange
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.api.model.config.Nibble
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiSupportedAncAtCommandsAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.AdvertisementVersionScanAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

object Sakar : CustomerConfig() {

    private val SAKAR_RACE_SERVICE = UUID.fromString("00000000-0000-4000-8000-00000000002b")
    private val JL_RCSP_SERVICE = UUID.fromString("00000000-0000-4000-8000-00000000002c")
    private val AUDIO_SERVICE = UUID.fromString("00000000-0000-4000-8000-00000000002d")
    private val eqPresetNames = mapOf(
        1 to  "Flat",
        2 to  "Pop",
        3 to  "Rock",
        4 to  "Classic"
    )

    val SAKAR = Manufacturer(
        listOf(
            "Altec Lansing",
            "",
        )
    )

    val HYDRABUDS = DeviceModel(
        names = listOf("Hydrabuds"),
        manufacturer = SAKAR,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.AB1562
    ).apply {
        name = "HYDRABUDS"
    }
    val HYDRABUDS_SPORT = DeviceModel(
        names = listOf("Hydrabuds Sport"),
        manufacturer = SAKAR,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.AB1562
    ).apply {
        name = "HYDRABUDS_SPORT"
    }
    val HYDRABUDS_ANC = DeviceModel(
        names = listOf("Hydrabuds ANC"),
        manufacturer = SAKAR,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.AB1562
    ).apply {
        name = "HYDRABUDS_ANC"
    }
    val HYDRABUDS_ANC2 = DeviceModel(
        names = listOf("Hydrabuds ANC 2"),
        manufacturer = SAKAR,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7096
    ).apply {
        name = "HYDRABUDS_ANC2"
    }

    val CONFIG_HYDRABUDS = getAiHydraBuds()
    val CONFIG_HYDRABUDS_SPORT = getAiHydraBudsSports()
    val CONFIG_HYDRABUDS_ANC = getAiHydraBudsAnc()
    val CONFIG_HYDRABUDS_ANC2 = getHydraBudsAnc2()

    override val configGroupId: UUID
        get() = UUID.fromString("32B79C8E-DD61-4645-8C44-82575C73890A")
    override val configs: List<DeviceConfig>
        get() = listOf(
            CONFIG_HYDRABUDS,
            CONFIG_HYDRABUDS_SPORT,
            CONFIG_HYDRABUDS_ANC,
            CONFIG_HYDRABUDS_ANC2
        )
    override val manufacturer: Manufacturer = SAKAR
    override val deviceModels: List<DeviceModel> =
        listOf(
            HYDRABUDS, HYDRABUDS_SPORT, HYDRABUDS_ANC, HYDRABUDS_ANC2,
        )

    private fun getAiHydraBuds(): DeviceConfig {
        val deviceModel = HYDRABUDS
        val connectionServiceType = ConnectionServiceType.SPP
        val features = listOf(
            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
            Feature(FeatureType.DEVICE, FeatureServiceType.LORVEVEL_RACE),
            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
            Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
            Feature(
                FeatureType.EQ,
                FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    EqPresetNamesAttribute(eqPresetNames),
                    GainRangeAttribute(-12F, 12F)
                )
            ),
            Feature(
                FeatureType.AUDIO,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.TRANSPARENCY,
                FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    FilterIdAttribute(listOf(4))
                )
            ),
            Feature(
                FeatureType.TRANSPARENCY_GAIN,
                FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                FeatureType.UI,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                attributes = listOf(
                    UiSupportedAncAtCommandsAttribute(listOf("ANCAT_AT_TOGGLE"))
                )
            ),
            Feature(
                FeatureType.VOICE,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.SYSTEM,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.FEATURE,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                attributes = listOf(
                    ExtendedFeatureType.customEq,
                    ExtendedFeatureType.quaroRen,
                    ExtendedFeatureType.spotifyOneTouch,
                    ExtendedFeatureType.findMeTile,
                    ExtendedFeatureType.remoteControl
                )
            ),
            Feature(
                FeatureType.DEVICE_ID,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.CALL_STATE,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.VOICE_STREAMING,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.LATENCY,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.SYSTEM,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.MULTIPOINT,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.SIDE_TONE,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
        )
        val bleConfig = getBleConfig(
            byteArrayOf(0x00, 0x2D)
        )
        val deviceServices = DeviceServices(
            dataService = ConnectionService.Spp(SAKAR_RACE_SERVICE),
            audioService = ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AUDIO),
            thirdPartyService = ConnectionService.Spp(SAKAR_RACE_SERVICE),
        )
        return DeviceConfig(
            model = deviceModel,
            primaryConnectionServiceType = connectionServiceType,
            features = features,
            services = deviceServices,
            bleConfig = bleConfig
        )
    }

    private fun getAiHydraBudsAnc(): DeviceConfig {
        val deviceModel = HYDRABUDS_ANC
        val connectionServiceType = ConnectionServiceType.SPP
        val features = listOf(
            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
            Feature(FeatureType.DEVICE, FeatureServiceType.LORVEVEL_RACE),
            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
            Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
            Feature(
                FeatureType.EQ,
                FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    EqPresetNamesAttribute(eqPresetNames),
                    GainRangeAttribute(-12F, 12F)
                )
            ),
            Feature(
                FeatureType.AUDIO,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.TRANSPARENCY,
                FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    FilterIdAttribute(listOf(4))
                )
            ),
            Feature(
                FeatureType.TRANSPARENCY_GAIN,
                FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                FeatureType.ANC,
                FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    FilterIdAttribute(listOf(1))
                )
            ),
            Feature(
                FeatureType.ANC_GAIN,
                FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                FeatureType.ANC_FILTER,
                FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                FeatureType.UI,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                attributes = listOf(
                    UiSupportedAncAtCommandsAttribute(listOf("ANCAT_TOGGLE"))
                )
            ),
            Feature(
                FeatureType.VOICE,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.SYSTEM,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.FEATURE,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                attributes = listOf(
                    ExtendedFeatureType.customEq,
                    ExtendedFeatureType.quaroRen,
                    ExtendedFeatureType.spotifyOneTouch,
                    ExtendedFeatureType.findMeTile,
                    ExtendedFeatureType.remoteControl
                )
            ),
            Feature(
                FeatureType.DEVICE_ID,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.CALL_STATE,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.VOICE_STREAMING,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.LATENCY,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.SYSTEM,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.MULTIPOINT,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.SIDE_TONE,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
        )
        val bleConfig = getBleConfig(
            byteArrayOf(0x00, 0x2E)
        )
        val deviceServices = DeviceServices(
            dataService = ConnectionService.Spp(SAKAR_RACE_SERVICE),
            audioService = ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AUDIO),
            thirdPartyService = ConnectionService.Spp(SAKAR_RACE_SERVICE),
        )
        return DeviceConfig(
            model = deviceModel,
            primaryConnectionServiceType = connectionServiceType,
            features = features,
            services = deviceServices,
            bleConfig = bleConfig
        )
    }

    private fun getAiHydraBudsSports(): DeviceConfig {
        val deviceModel = HYDRABUDS_SPORT
        val connectionServiceType = ConnectionServiceType.SPP
        val features = listOf(
            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
            Feature(FeatureType.DEVICE, FeatureServiceType.LORVEVEL_RACE),
            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
            Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
            Feature(
                FeatureType.EQ,
                FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    EqPresetNamesAttribute(eqPresetNames),
                    GainRangeAttribute(-12F, 12F)
                )
            ),
            Feature(
                FeatureType.AUDIO,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.TRANSPARENCY,
                FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf(
                    FilterIdAttribute(listOf(4))
                )
            ),
            Feature(
                FeatureType.TRANSPARENCY_GAIN,
                FeatureServiceType.LORVEVEL_RACE
            ),
            Feature(
                FeatureType.UI,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                attributes = listOf(
                    UiSupportedAncAtCommandsAttribute(listOf("ANCAT_AT_TOGGLE"))
                )
            ),
            Feature(
                FeatureType.VOICE,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.SYSTEM,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.FEATURE,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                attributes = listOf(
                    ExtendedFeatureType.customEq,
                    ExtendedFeatureType.quaroRen,
                    ExtendedFeatureType.spotifyOneTouch,
                    ExtendedFeatureType.findMeTile,
                    ExtendedFeatureType.remoteControl
                )
            ),
            Feature(
                FeatureType.DEVICE_ID,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.CALL_STATE,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.VOICE_STREAMING,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.LATENCY,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.SYSTEM,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.MULTIPOINT,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),
            Feature(
                FeatureType.SIDE_TONE,
                FeatureServiceType.LORVEVEL_RACE_CUSTOM,
            ),

            )
        val bleConfig = getBleConfig(
            byteArrayOf(0x00, 0x2F)
        )
        val deviceServices = DeviceServices(
            dataService = ConnectionService.Spp(SAKAR_RACE_SERVICE),
            audioService = ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AUDIO),
            thirdPartyService = ConnectionService.Spp(SAKAR_RACE_SERVICE),
        )
        return DeviceConfig(
            model = deviceModel,
            primaryConnectionServiceType = connectionServiceType,
            features = features,
            services = deviceServices,
            bleConfig = bleConfig
        )
    }

    private fun getBleConfig(serviceUuids: ByteArray): BleConfig {
        // The byte array is the second parameter of the base configuration; all others keep their defaults.
        return getBleConfig(
            modelId = serviceUuids
        ).addAttribute(
            AdvertisementVersionScanAttribute(
                AdvertisementVersion(
                    version = 0,
                    range = DataRange(
                        first = 4,
                        last = 5,
                    ),
                    nibble = Nibble.HIGH
                )
            )
        )
    }

    private fun getHydraBudsAnc2(): DeviceConfig {
        val deviceModel = HYDRABUDS_ANC2
        val connectionServiceType = ConnectionServiceType.SPP
        val features = listOf(
            Feature(
                FeatureType.SESSION,
                FeatureServiceType.PLUGIN,
            ),
        )
        val bleConfig = getBleConfig(
            byteArrayOf(0x00, 0x30)
        )
        val deviceServices = DeviceServices(
            thirdPartyService = ConnectionService.Spp(JL_RCSP_SERVICE),
        )
        return DeviceConfig(
            model = deviceModel,
            primaryConnectionServiceType = connectionServiceType,
            features = features,
            services = deviceServices,
            bleConfig = bleConfig
        )
    }
}
