package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddress
import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddressType
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.ConnectionServiceType
import com.rentenia.sdk.android.api.model.config.DataRange
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.api.model.config.PluginConfig
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiAssignSingleCommandOnly
import com.rentenia.sdk.android.api.model.config.attribute.UiNoDefaultInfo
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

object Defunc : CustomerConfig() {
    // The id the brand's device group names (DeviceType2.DEFUNC), under which the scan looks the configs up.
    override val configGroupId: UUID
        get() = UUID.fromString("C77B7F13-8D58-4F37-941F-13ADBD1B32B9")
    private val RCSP_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000012")

    private val AUDIO_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000013")

    val DEFUNC = Manufacturer(manufacturerNames = listOf("Defunc"))

    private val eqPresetNames = mapOf(
        0 to "Normal",
        1 to "Rock",
        2 to "Pop",
        3 to "Classical",
        4 to "Jazz",
        5 to "Country",
        6 to "Custom",
    )

    val trueVibe = DeviceModel(
        names = listOf("Defunc TRUE VIBE"),
        manufacturer = DEFUNC,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7016
    ).apply {
        name = "TRUE VIBE"
    }

    val trueBasic = DeviceModel(
        names = listOf("Defunc TRUE BASIC II", "Defunc TRUE BASIC"),
        manufacturer = DEFUNC,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7016
    ).apply {
        name = "TRUE BASIC II"
    }

    val trueLite = DeviceModel(
        names = listOf(
            "Defunc TRUE LITE II",
            ""
        ),
        manufacturer = DEFUNC,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7016
    ).apply {
        name = "TRUE LITE II"
    }

    val trueAnc = DeviceModel(
        names = listOf("Defunc TRUE ANC II"),
        manufacturer = DEFUNC,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7016
    ).apply {
        name = ""
    }

    val trueMusic = DeviceModel(
        names = listOf("Defunc TRUE MUSIC"),
        manufacturer = DEFUNC,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7016
    ).apply {
        name = "TRUE MUSIC"
    }

    val trueOpen = DeviceModel(
        names = listOf("Defunc TRUE OPEN"),
        manufacturer = DEFUNC,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7016
    ).apply {
        name = "TRUE OPEN"
    }

    val trueMuteII = DeviceModel(
        names = listOf("Defunc MUTE II"),
        manufacturer = DEFUNC,
        deviceType = DeviceType.OVER_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7018
    ).apply {
        name = "MUTE II"
    }

    val beat15W = DeviceModel(
        names = listOf("BEAT 15W"),
        manufacturer = DEFUNC,
        deviceType = DeviceType.SPEAKER,
        chipsetType = ChipsetType.JL7016
    ).apply {
        name = "BEAT 15W"
    }

    override val deviceModels: List<DeviceModel> = listOf(
        trueVibe,
        trueBasic,
        trueLite,
        trueAnc,
        trueMusic,
        beat15W,
        trueOpen,
        trueMuteII
    )

    override val manufacturer: Manufacturer = DEFUNC

    private fun getConfig(
        model: DeviceModel,
        pluginConfig: PluginConfig,
        features: List<Feature>
    ) =
        DeviceConfig(
            model,
            ConnectionServiceType.BLE,
            features,
            DeviceServices(
                ConnectionService.Spp(RCSP_SERVICE),
                ConnectionService.Spp(AUDIO_SERVICE)
            ),
            pluginConfig = pluginConfig
        )

    override val configs: List<DeviceConfig>
        get() = listOf(
            getConfig(trueVibe, getPluginConfig(byteArrayOf(0, 1)), getFeatures()),

            getConfig(
                trueBasic,
                getPluginConfig(byteArrayOf(0, 2)),
                listOf(Feature(FeatureType.MULTIPOINT, FeatureServiceType.PLUGIN)) + getFeatures()
            ),
            getConfig(
                trueLite,
                getPluginConfig(byteArrayOf(0, 3)),
                listOf(Feature(FeatureType.MULTIPOINT, FeatureServiceType.PLUGIN)) + getFeatures()
            ),
            getConfig(
                trueAnc,
                getPluginConfig(byteArrayOf(0, 4)),
                listOf(
                    Feature(FeatureType.ANC, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.ANC_GAIN, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.TRANSPARENCY, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.PLUGIN)
                ) + getFeatures()
            ),
            getConfig(
                trueMusic,
                getPluginConfig(byteArrayOf(0, 5)),
                listOf(Feature(FeatureType.MULTIPOINT, FeatureServiceType.PLUGIN)) + getFeatures()
            ),
            getConfig(
                beat15W,
                getPluginConfig(byteArrayOf(0, 6)),
                listOf(
                    Feature(FeatureType.FOTA, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.DEVICE, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.DEVICE_INFO, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.SESSION, FeatureServiceType.PLUGIN)
                )
            ),
            getConfig(
                trueMuteII,
                getPluginConfig(byteArrayOf(0, 7)),
                listOf(
                    Feature(FeatureType.ANC, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.ANC_GAIN, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.TRANSPARENCY, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.PLUGIN)
                ) + getFeatures()
            ),
            getConfig(
                trueOpen,
                getPluginConfig(byteArrayOf(0, 8)),
                listOf(
                    Feature(FeatureType.FOTA, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.DEVICE, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.DEVICE_INFO, FeatureServiceType.PLUGIN),
                    Feature(
                        FeatureType.EQ, FeatureServiceType.PLUGIN,
                        attributes = listOf(
                            EqPresetNamesAttribute(eqPresetNames),
                            GainRangeAttribute(-8f, 8f)
                        )
                    ),
                    Feature(
                        FeatureType.UI, FeatureServiceType.PLUGIN, attributes = listOf(
                            UiAssignSingleCommandOnly,
                            UiNoDefaultInfo
                        )
                    ),
                    Feature(FeatureType.SESSION, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.DEVICE_ID, FeatureServiceType.PLUGIN),
                    Feature(FeatureType.MULTIPOINT, FeatureServiceType.PLUGIN),
                )
            )
        )

    private fun getFeatures() = listOf(
        Feature(FeatureType.FOTA, FeatureServiceType.PLUGIN),
        Feature(FeatureType.DEVICE, FeatureServiceType.PLUGIN),
        Feature(FeatureType.DEVICE_INFO, FeatureServiceType.PLUGIN),
        Feature(FeatureType.AUDIO, FeatureServiceType.PLUGIN),
        Feature(
            FeatureType.EQ, FeatureServiceType.PLUGIN, attributes = listOf(
                EqPresetNamesAttribute(eqPresetNames),
                GainRangeAttribute(-8f, 8f)
            )
        ),
        Feature(
            FeatureType.UI, FeatureServiceType.PLUGIN,
            attributes = listOf(UiAssignSingleCommandOnly, UiNoDefaultInfo)
        ),
        Feature(FeatureType.SESSION, FeatureServiceType.PLUGIN),
        Feature(FeatureType.LATENCY, FeatureServiceType.PLUGIN),
        Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.PLUGIN),
        Feature(FeatureType.DEVICE_ID, FeatureServiceType.PLUGIN),
    )

    private fun getPluginConfig(modelId: ByteArray) =
        PluginConfig(
            mapOf(
                "modelId" to modelId,
                "modelIdRange" to DataRange(2, 4),
                "addressRange" to DataRange(7, 13),
                "id" to byteArrayOf(0xFF.toByte(), 0xFF.toByte()),
                "advertisementMacAddress" to AdvertisementMacAddress(AdvertisementMacAddressType.FULL)
            )
        )
}
