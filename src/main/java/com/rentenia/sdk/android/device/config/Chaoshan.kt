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

object Chaoshan : CustomerConfig() {

    private val DATA_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000009")
    private val AUDIO_SERVICE = UUID.fromString("00000000-0000-4000-8000-00000000000a")

    val CHAOSHAN = Manufacturer(listOf("Riverton"))

    private val eqPresetNames = mapOf(0 to "Normal", 1 to "Rock", 2 to "Pop", 3 to "Classical", 4 to "Jazz" , 5 to "Country", 6 to "Custom")

    val JHL23 = DeviceModel(
        listOf(""),
        this.CHAOSHAN,
        DeviceType.OVER_EAR_HEADPHONES,
        ChipsetType.JL7106
    ).apply {
        val name = ""
        this.name = name
    }

    private fun getJhl23Config (): DeviceConfig {
        val model: DeviceModel = JHL23
        val connectionServiceType: ConnectionServiceType = ConnectionServiceType.BLE
        val deviceServices = DeviceServices(ConnectionService.Spp(DATA_SERVICE), ConnectionService.Spp(AUDIO_SERVICE))
        val features = listOf(
            Feature(
                type = FeatureType.SESSION,
                serviceType = FeatureServiceType.PLUGIN
            ),
            Feature(
                type = FeatureType.DEVICE_INFO,
                serviceType = FeatureServiceType.PLUGIN
            ),
            Feature(
                type = FeatureType.DEVICE,
                serviceType = FeatureServiceType.PLUGIN
            ),
            Feature(
                type = FeatureType.AUDIO,
                serviceType = FeatureServiceType.PLUGIN
            ),
            Feature(
                type = FeatureType.EQ,
                serviceType = FeatureServiceType.PLUGIN,
                attributes = listOf(EqPresetNamesAttribute(eqPresetNames), GainRangeAttribute(-8f, 8f))
            ),
            Feature(
                type = FeatureType.UI,
                serviceType = FeatureServiceType.PLUGIN,
                attributes = listOf(UiAssignSingleCommandOnly, UiNoDefaultInfo)
            ),
            Feature(
                type = FeatureType.FOTA,
                serviceType = FeatureServiceType.PLUGIN
            ),
            Feature(
                type = FeatureType.CALL_STATE,
                serviceType = FeatureServiceType.PLUGIN
            ),
            Feature(
                type = FeatureType.VOLUME_CONTROL,
                serviceType = FeatureServiceType.PLUGIN
            ),
            Feature(
                type = FeatureType.DEVICE_ID,
                serviceType = FeatureServiceType.PLUGIN
            ),
            Feature(
                type = FeatureType.LATENCY,
                serviceType = FeatureServiceType.PLUGIN
            ),
            Feature(
                type = FeatureType.MULTIPOINT,
                serviceType = FeatureServiceType.PLUGIN
            )
        )
        val pluginConfig = PluginConfig(mapOf(
            ""  to byteArrayOf(),
            "modelId" to byteArrayOf(),
            "modelIdRange" to DataRange(2, 4) as Any,
            "addressRange" to DataRange(5, 11),
            "advertisementMacAddress" to AdvertisementMacAddress(AdvertisementMacAddressType.FULL)
        ))
        return DeviceConfig(
            model,
            connectionServiceType,
            features,
            deviceServices,
            pluginConfig =  pluginConfig
        )
    }

    override val manufacturer: Manufacturer = CHAOSHAN

    override val deviceModels: List<DeviceModel> = listOf(
        JHL23
    )

    override val configs: List<DeviceConfig>
        get() = listOf(
            getJhl23Config()
        )

    override val configGroupId: UUID
        get() = UUID.fromString("00000000-0000-4000-8000-00000000000b")
}
