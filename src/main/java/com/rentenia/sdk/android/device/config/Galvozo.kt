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
    internal val GALVOZO_SERVICE = UUID.fromString("00000000-0000-4000-8000-00000000001c")

    val GALVOZO_MANUFACTURER: Manufacturer = Manufacturer(
        manufacturerNames = listOf("Galvozo")
    )

    val GALVOZO_EARBUDS: DeviceModel = DeviceModel(
        names = listOf("Galvozo Earbuds"),
        manufacturer = GALVOZO_MANUFACTURER,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.BT897X
    ).apply {
        name = "GALVOZO_EARBUDS"
    }

    val CONFIG_GALVOZO_EARBUDS: DeviceConfig

    private fun getBlutrumEarbuds(): DeviceConfig {
        val model: DeviceModel = GALVOZO_EARBUDS
        val serviceSpp: ConnectionService.Spp = ConnectionService.Spp(service = GALVOZO_SERVICE)
        val services: DeviceServices =
            DeviceServices(thirdPartyService = serviceSpp)
        val pluginDevice: Feature = Feature(
            type = FeatureType.DEVICE, serviceType = FeatureServiceType.PLUGIN
        )
        val pluginDeviceID: Feature = Feature(
            type = FeatureType.DEVICE_ID, serviceType = FeatureServiceType.PLUGIN
        )
        val pluginDeviceInfo: Feature = Feature(
            type = FeatureType.DEVICE_INFO,
            serviceType = FeatureServiceType.PLUGIN
        )
        val pluginFeature: Feature = Feature(
            type = FeatureType.FEATURE, serviceType = FeatureServiceType.PLUGIN
        )
        val pluginSessionInfo: Feature = Feature(
            type = FeatureType.SESSION, serviceType = FeatureServiceType.PLUGIN
        )
        val pluginMultipoint: Feature = Feature(
            type = FeatureType.MULTIPOINT, serviceType = FeatureServiceType.PLUGIN
        )
        val pluginBass: Feature = Feature(
            type = FeatureType.BASS, serviceType = FeatureServiceType.PLUGIN
        )
        val pluginFota: Feature = Feature(
            type = FeatureType.FOTA, serviceType = FeatureServiceType.PLUGIN
        )
        val pluginEq: Feature = Feature(
            type = FeatureType.EQ, serviceType = FeatureServiceType.PLUGIN,
            attributes = presets()
        )
        val pluginSoundStage: Feature = Feature(
            type = FeatureType.SPATIAL_AUDIO,
            serviceType = FeatureServiceType.PLUGIN
        )
        val pluginLatency: Feature = Feature(
            type = FeatureType.LATENCY, serviceType = FeatureServiceType.PLUGIN
        )
        val pluginAnc: Feature = Feature(
            type = FeatureType.ANC, serviceType = FeatureServiceType.PLUGIN
        )
        val pluginAncGain: Feature = Feature(
            type = FeatureType.ANC_GAIN, serviceType = FeatureServiceType.PLUGIN
        )
        val pluginTransparency: Feature = Feature(
            type = FeatureType.TRANSPARENCY, serviceType = FeatureServiceType.PLUGIN
        )
        val pluginTransparencyGain: Feature = Feature(
            type = FeatureType.TRANSPARENCY_GAIN, serviceType = FeatureServiceType.PLUGIN
        )
        val pluginUi: Feature = Feature(
            type = FeatureType.UI, serviceType = FeatureServiceType.PLUGIN,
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
                first = 0, last = 2
            ),
            "addressRange" to DataRange(
                first = 2, last = 13
            ),
            "" to byteArrayOf(),
            "advertisementMacAddress" to AdvertisementMacAddress(
                type = AdvertisementMacAddressType.FULL
            )
        )
        return PluginConfig(attributes = params)
    }
    override val manufacturer: Manufacturer
        get() = GALVOZO_MANUFACTURER
    override val deviceModels: List<DeviceModel> = listOf(GALVOZO_EARBUDS)
    override val configs: List<DeviceConfig>
        get() = listOf(CONFIG_GALVOZO_EARBUDS)
    override val configGroupId: UUID
        get() = UUID.fromString("00000000-0000-4000-8000-00000000001d")

    init {
        CONFIG_GALVOZO_EARBUDS = getBlutrumEarbuds()
    }

    private fun presets(): List<FeatureAttribute> {
        return listOf(
            EqPresetNamesAttribute(
                presetNames = mapOf(
                    0 to "Default", 1 to "Pop", 2 to "Rock", 3 to "Jazz", 4 to "Classic",
                    5 to "Country"
                )
            ), GainRangeAttribute(
                minValue = -6.0f, maxValue = 6.0f
            )
        )
    }
}
