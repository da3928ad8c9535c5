package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddress
import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddressType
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
import com.rentenia.sdk.android.api.model.config.PluginConfig
import com.rentenia.sdk.android.api.model.config.attribute.ActiveAudioStreamRequiredAttribute
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.HiddenFeature
import com.rentenia.sdk.android.api.model.config.attribute.LowLatencySupportsPermanentModeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.SpatialNoFixedToHead
import com.rentenia.sdk.android.api.model.config.attribute.UiAssignSingleCommandOnly
import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiNoDefaultInfo
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

object PowerNo : CustomerConfig() {

    private val JL_RCSP_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000026")
    private val JL_AUDIO_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000027")

    private val QC_RCSP_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000028")
    private val QC_AUDIO_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000029")

    val POWER_NO = Manufacturer(listOf("retailer.example"))

    private val transparencyFeatures = setOf(
        Feature(FeatureType.TRANSPARENCY, FeatureServiceType.PLUGIN),
        Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.PLUGIN)
    )

    private val eqPresetNames = mapOf(
        0 to "Normal",
        1 to "Rock",
        2 to "Pop",
        3 to "Classical",
        4 to "Jazz",
        5 to "Country",
        6 to "Custom"
    )

    val soulmateModel = DeviceModel(
        names = listOf("Soulmate"),
        manufacturer = POWER_NO,
        deviceType = DeviceType.OVER_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7106
    ).apply { name = "Soulmate" }

    val studio300Model = DeviceModel(
        names = listOf("Studio 300"),
        manufacturer = POWER_NO,
        deviceType = DeviceType.OVER_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7006
    ).apply { name = "Studio 300" }

    val buds500Model = DeviceModel(
        names = listOf("Buds 500", "BUDS 500"),
        manufacturer = POWER_NO,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7016
    ).apply { name = "Buds 500" }

    val studio500Model = DeviceModel(
        names = listOf("Studio 500"),
        manufacturer = POWER_NO,
        deviceType = DeviceType.OVER_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7018
    ).apply { name = "Studio 500" }

    val fun700Model = DeviceModel(
        names = listOf("", ""),
        manufacturer = POWER_NO,
        deviceType = DeviceType.OVER_EAR_HEADPHONES,
        chipsetType = ChipsetType.JL7006
    ).apply { name = "" }

    val studio710Model = DeviceModel(
        names = listOf("Studio 710"),
        manufacturer = POWER_NO,
        deviceType = DeviceType.OVER_EAR_HEADPHONES,
        chipsetType = ChipsetType.QCC3095
    ).apply { name = "Studio 710" }

    val studio1000Model = DeviceModel(
        names = listOf("Studio 1000"),
        manufacturer = POWER_NO,
        deviceType = DeviceType.OVER_EAR_HEADPHONES,
        chipsetType = ChipsetType.QCC3095
    ).apply { name = "Studio 1000" }

    val buds1000Model = DeviceModel(
        names = listOf("Buds 1000"),
        manufacturer = POWER_NO,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.QCC3091
    ).apply { name = "Buds 1000" }

    val coreUltraModel = DeviceModel(
        names = listOf("Core Ultra"),
        manufacturer = POWER_NO,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.QCC3091
    ).apply { name = "Core Ultra" }

    val budsUltraModel = DeviceModel(
        names = listOf("Buds Ultra"),
        manufacturer = POWER_NO,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.QCC3091
    ).apply { name = "Buds Ultra" }

    override val deviceModels: List<DeviceModel> = getJLModels() + getQCModels()

    override val configs: List<DeviceConfig> get() {
        return getJLConfigs() + getQcommConfigs()
    }

    override val manufacturer: Manufacturer = POWER_NO

    override val configGroupId: UUID get() = UUID.fromString("63052BD5-23cf-48EB-838C-D667446DB439")

    private fun getJLConfigs(): List<DeviceConfig> {
        val rcspSpp = ConnectionService.Spp(JL_RCSP_SERVICE)
        val audioSpp = ConnectionService.Spp(JL_AUDIO_SERVICE)

        val jlServices = DeviceServices(rcspSpp, audioSpp)

        val features = getJLFeatures()

        val studio300Config = getConfig(
            studio300Model,
            getPluginConfig(byteArrayOf(0, 0x11)),
            features + listOf(
                Feature(
                    FeatureType.UI, FeatureServiceType.PLUGIN, attributes = listOf(
                        UiAssignSingleCommandOnly, UiNoDefaultInfo
                    )
                )
            ),
            jlServices
        )

        val soulMateConfig = getConfig(
            soulmateModel,
            getPluginConfig(byteArrayOf(0, 0x12)),
            listOf(
                Feature(FeatureType.FOTA, FeatureServiceType.PLUGIN),
                Feature(FeatureType.CALL_STATE, FeatureServiceType.PLUGIN),
                Feature(FeatureType.DEVICE, FeatureServiceType.PLUGIN),
                Feature(FeatureType.DEVICE_INFO, FeatureServiceType.PLUGIN),
                Feature(FeatureType.AUDIO, FeatureServiceType.PLUGIN),
                Feature(
                    FeatureType.EQ, FeatureServiceType.PLUGIN, attributes = listOf(
                        EqPresetNamesAttribute(eqPresetNames), GainRangeAttribute(-8f, 8f)
                    )
                ),
                Feature(FeatureType.SESSION, FeatureServiceType.PLUGIN),
                Feature(FeatureType.LATENCY, FeatureServiceType.PLUGIN),
                Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.PLUGIN),
                Feature(FeatureType.DEVICE_ID, FeatureServiceType.PLUGIN),
                Feature(FeatureType.MULTIPOINT, FeatureServiceType.PLUGIN),
                Feature(
                    FeatureType.UI, FeatureServiceType.PLUGIN, attributes = listOf(
                        UiAssignSingleCommandOnly, UiNoDefaultInfo
                    )
                )
            ),
            jlServices
        )

        val buds500Config = getConfig(
            buds500Model,
            getPluginConfig(byteArrayOf(0, 0x13)),
            features + listOf(
                Feature(
                    FeatureType.SPATIAL_AUDIO,
                    FeatureServiceType.PLUGIN,
                    attributes = listOf(SpatialNoFixedToHead)
                ),
                Feature(FeatureType.MULTIPOINT, FeatureServiceType.PLUGIN),
                Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.PLUGIN),
                Feature(FeatureType.VOICE, FeatureServiceType.PLUGIN),
                Feature(
                    FeatureType.UI, FeatureServiceType.PLUGIN, attributes = listOf(
                        UiAssignSingleCommandOnly, UiNoDefaultInfo
                    )
                )
            ),
            jlServices
        )

        val studio500Config = getConfig(
            studio500Model,
            getPluginConfig(byteArrayOf(0, 0x14)),
            features + listOf(
                Feature(
                    FeatureType.UI, FeatureServiceType.PLUGIN, attributes = listOf(
                        UiAssignSingleCommandOnly, UiNoDefaultInfo
                    )
                )
            ),
            jlServices
        )

        // Shared JL features without the transparency ones
        val fun700Config = getConfig(
            fun700Model,
            getPluginConfig(byteArrayOf(0, 0x15)),
            features.filterNot(transparencyFeatures::contains) + listOf(
                Feature(
                    FeatureType.UI, FeatureServiceType.PLUGIN, attributes = listOf(
                        UiAssignSingleCommandOnly, UiNoDefaultInfo
                    )
                )
            ),
            jlServices
        )

        return listOf(
            soulMateConfig,
            studio300Config,
            buds500Config,
            studio500Config,
            fun700Config
        )
    }

    private fun getJLFeatures(): List<Feature> {
        val features = listOf(
            Feature(FeatureType.FOTA, FeatureServiceType.PLUGIN),
            Feature(FeatureType.CALL_STATE, FeatureServiceType.PLUGIN),
            Feature(FeatureType.DEVICE, FeatureServiceType.PLUGIN),
            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.PLUGIN),
            Feature(FeatureType.ANC, FeatureServiceType.PLUGIN),
            Feature(FeatureType.ANC_GAIN, FeatureServiceType.PLUGIN),
        ) + transparencyFeatures + listOf(
            Feature(FeatureType.AUDIO, FeatureServiceType.PLUGIN),
            Feature(
                FeatureType.EQ, FeatureServiceType.PLUGIN, attributes = listOf(
                    EqPresetNamesAttribute(eqPresetNames), GainRangeAttribute(-8f, 8f)
                )
            ),
            Feature(FeatureType.SESSION, FeatureServiceType.PLUGIN),
            Feature(FeatureType.LATENCY, FeatureServiceType.PLUGIN),
            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.PLUGIN),
            Feature(FeatureType.DEVICE_ID, FeatureServiceType.PLUGIN)
        )
        return features
    }

    private fun getJLModels() = listOf(
        soulmateModel,
        studio300Model,
        buds500Model,
        studio500Model,
        fun700Model
    )

    private fun getConfig(
        model: DeviceModel,
        pluginConfig: PluginConfig,
        features: List<Feature>,
        deviceServices: DeviceServices
    ) = DeviceConfig(
        model = model,
        primaryConnectionServiceType = ConnectionServiceType.BLE,
        features = features,
        services = deviceServices,
        pluginConfig = pluginConfig
    )

    private fun getPluginConfig(
        modelId: ByteArray
    ) = PluginConfig(
        mapOf(
            "modelId" to modelId,
            "modelIdRange" to DataRange(2, 4),
            "addressRange" to DataRange(7, 13),
            "id" to byteArrayOf(0xFF.toByte(), 0xFF.toByte()),
            "advertisementMacAddress" to AdvertisementMacAddress(AdvertisementMacAddressType.FULL)
        )
    )

    private fun getQCModels() = listOf(
        studio710Model,
        studio1000Model,
        buds1000Model,
        coreUltraModel,
        budsUltraModel
    )

    private fun getQcommConfigs(): List<DeviceConfig> {
        val rcspSpp = ConnectionService.Spp(QC_RCSP_SERVICE)
        val audioSpp = ConnectionService.Spp(QC_AUDIO_SERVICE)

        val qcServices = DeviceServices(audioService = audioSpp, thirdPartyService = rcspSpp)

        val features = getQcommFeatures()

        val studio710Config =
            getConfig(studio710Model, getPluginConfig(byteArrayOf()), features, qcServices)

        val studio1000Config =
            getConfig(studio1000Model, getPluginConfig(byteArrayOf()), features, qcServices)

        val buds1000Config =
            getConfig(buds1000Model, getPluginConfig(byteArrayOf()), features, qcServices)

        val coreUltraConfig =
            getConfig(coreUltraModel, getPluginConfig(byteArrayOf()), features, qcServices)

        val budsUltraConfig =
            getConfig(budsUltraModel, getPluginConfig(byteArrayOf()), features, qcServices)

        return listOf(
            studio710Config,
            studio1000Config,
            buds1000Config,
            coreUltraConfig,
            budsUltraConfig
        )
    }

    private fun getQcommFeatures(): List<Feature> {
        val keymap = mapOf(
            "POWER" to "button0",
            "CONTROL" to "button1",
            "CENTR" to "button2",
            "ROCKR" to "button3"
        )

        val features = listOf(
            Feature(FeatureType.DEVICE, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_RPC_GAIA),
            Feature(
                FeatureType.FEATURE, FeatureServiceType.BOS_RPC_GAIA, attributes = listOf(
                    ExtendedFeatureType.customEq
                )
            ),
            Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.ANC, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.ANC_FILTER, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.FOTA, FeatureServiceType.QCOMM_GAIA),
            Feature(FeatureType.AUDIO, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.VOICE, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.TWS_API, FeatureServiceType.BOS_RPC_GAIA),
            Feature(
                FeatureType.EQ, FeatureServiceType.QCOMM_GAIA, attributes = listOf(
                    GainRangeAttribute(-3f, 3f),
                    EqPresetNamesAttribute(eqPresetNames),
                    ActiveAudioStreamRequiredAttribute
                )
            ),
            Feature(
                FeatureType.UI, FeatureServiceType.BOS_RPC_GAIA, attributes = listOf(
                    UiKeymapAttribute(keymap)
                )
            ),
            Feature(FeatureType.MULTIPOINT, FeatureServiceType.BOS_RPC_GAIA),
            Feature(FeatureType.QUALCOMM_VOICE_PROCESSING, FeatureServiceType.QCOMM_GAIA),
            Feature(FeatureType.DIAGNOSTICS, FeatureServiceType.BOS_RPC_GAIA),
            Feature(
                FeatureType.LATENCY,
                FeatureServiceType.BOS_RPC_GAIA,
                attributes = listOf(LowLatencySupportsPermanentModeAttribute)
            ),
            Feature(
                FeatureType.CUSTOM_COMMAND,
                FeatureServiceType.BOS_RPC_GAIA,
                attributes = listOf(HiddenFeature)
            )
        )

        return features
    }

}
