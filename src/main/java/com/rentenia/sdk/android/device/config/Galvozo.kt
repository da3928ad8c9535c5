package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddress
import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddressType
import com.rentenia.sdk.android.api.model.config.ChipsetType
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
import com.rentenia.sdk.android.api.model.config.attribute.FeatureAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiAssignSingleCommandOnly
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.devices.config.CustomerConfig

import java.util.UUID

object Galvozo : CustomerConfig() {
    internal val GALVOZO_SERVICE = UUID.fromString("")

    val GALVOZO_MANUFACTURER: Manufacturer = Manufacturer(
        names = listOf("Galvozo")
    )

    val GALVOZO_EARBUDS: DeviceModel = DeviceModel(
        names = listOf("Galvozo Earbuds"),
        manufacturer = GALVOZO_MANUFACTURER,
        type = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.BT897X
    ).apply {
        name = "GALVOZO_EARBUDS"
    }

    val CONFIG_GALVOZO_EARBUDS: DeviceConfig

    private fun getBlutrumEarbuds(): DeviceConfig {
        val model: DeviceModel = GALVOZO_EARBUDS
        val serviceSpp: ConnectionService.Spp = ConnectionService.Spp(uuid = GALVOZO_SERVICE)
        val services: DeviceServices =
            DeviceServices(sppService = serviceSpp)
        val pluginDevice: Feature = Feature(
            type = FeatureType.DEVICE, featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginDeviceID: Feature = Feature(
            type = FeatureType.DEVICE_ID, featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginDeviceInfo: Feature = Feature(
            type = FeatureType.DEVICE_INFO,
            featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginFeature: Feature = Feature(
            type = FeatureType.FEATURE, featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginSessionInfo: Feature = Feature(
            type = FeatureType.SESSION, featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginMultipoint: Feature = Feature(
            type = FeatureType.MULTIPOINT, featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginBass: Feature = Feature(
            type = FeatureType.BASS, featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginFota: Feature = Feature(
            type = FeatureType.FOTA, featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginEq: Feature = Feature(
            type = FeatureType.EQ, featureServiceType = FeatureServiceType.PLUGIN,
            attributes = presets()
        )
        val pluginSoundStage: Feature = Feature(
            type = FeatureType.SPATIAL_AUDIO,
            featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginLatency: Feature = Feature(
            type = FeatureType.LATENCY, featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginAnc: Feature = Feature(
            type = FeatureType.ANC, featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginAncGain: Feature = Feature(
            type = FeatureType.ANC_GAIN, featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginTransparency: Feature = Feature(
            type = FeatureType.TRANSPARENCY, featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginTransparencyGain: Feature = Feature(
            type = FeatureType.TRANSPARENCY_GAIN, featureServiceType = FeatureServiceType.PLUGIN
        )
        val pluginUi: Feature = Feature(
            type = FeatureType.UI, featureServiceType = FeatureServiceType.PLUGIN,
            attributes = listOf(UiAssignSingleCommandOnly)
        )
        val pluginFeatures: List<Feature> = listOf(
            pluginDevice, pluginDeviceID, pluginDeviceInfo, pluginFeature, pluginSessionInfo,
            pluginMultipoint, pluginBass, pluginFota, pluginEq, pluginSoundStage, pluginLatency,
            pluginAnc, pluginAncGain, pluginTransparency, pluginTransparencyGain, pluginUi
        )
        val pluginConfig: PluginConfig = getPluginConfig(byteArrayOf())
        return DeviceConfig(
            model = model,
            services = services,
            features = pluginFeatures,
            pluginConfig = pluginConfig
        )
    }

    private fun getPluginConfig(modelId: ByteArray): PluginConfig {
        val params: Map<String, Any> = mapOf(
            "modelId" to modelId,
            "modelIdRange" to DataRange(
                fromIndex = 0, toIndex = 2
            ),
            "addressRange" to DataRange(
                fromIndex = 2, toIndex = 13
            ),
            "" to byteArrayOf(),
            "advertisementMacAddress" to AdvertisementMacAddress(
                type = AdvertisementMacAddressType.FULL
            )
        )
        return PluginConfig(params = params)
    }
    override val manufacturer: Manufacturer
        get() = GALVOZO_MANUFACTURER
    override val deviceModels: List<DeviceModel> = listOf(GALVOZO_EARBUDS)
    override val configs: List<DeviceConfig>
        get() = listOf(CONFIG_GALVOZO_EARBUDS)
    override val configGroupId: UUID
        get() = UUID.fromString("")

    init {
        CONFIG_GALVOZO_EARBUDS = getBlutrumEarbuds()
    }

    private fun presets(): List<FeatureAttribute> {
        return listOf(
            EqPresetNamesAttribute(
                presets = mapOf(
                    0 to "Default", 1 to "Pop", 2 to "Rock", 3 to "Jazz", 4 to "Classic",
                    5 to "Country"
                )
            ), GainRangeAttribute(
                gainMin = -6.0f, gainMax = 6.0f
            )
        )
    }
}
