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
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.HiddenFeature
import com.rentenia.sdk.android.api.model.config.attribute.LowLatencySupportsPermanentModeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.api.model.config.strategy.RenteniaBleConfig
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

/**
 * The device configurations of this customer.
 */
object Grandsun : CustomerConfig() {
    private val WUQI_FOTA = UUID.fromString("00000000-0000-4000-8000-00000000001e")

    private val uiKeymap = mapOf(
            "POWER" to "button0",
            "CONTROL" to "button1",
            "CENTR" to "button2",
            "ROCKR" to "button3"
    )

    val GRANDSUN = Manufacturer(
            listOf(
                    "Example Audio Corp."
            )
    )

    val AXEL_EN = DeviceModel(
            listOf(
                    "AXEL",
                    "Hero",
                    ""
            ),
            GRANDSUN,
            DeviceType.IN_EAR_HEADPHONES,
            ChipsetType.WQ7033).apply {
        name = "AXEL_EN"
    }

    val AXEL_CN = DeviceModel(
            listOf(
                    "AXEL",
                    "Hero",
                    ""
            ),
            GRANDSUN,
            DeviceType.IN_EAR_HEADPHONES,
            ChipsetType.WQ7033).apply {
        name = "AXEL_CN"
    }

    val CONFIG_AXEL_EN = getGrandsunAxelEnglish()
    val CONFIG_AXEL_CN = getGrandsunAxelChinese()

    override val manufacturer: Manufacturer
        get() = GRANDSUN

    override val deviceModels: List<DeviceModel> = listOf(
            AXEL_EN,
            AXEL_CN)

    override val companyId: ByteArray
        get() = byteArrayOf(-112, 10)

    override val configGroupId: UUID
        get() = UUID.fromString("972C31BD-6441-4C33-9A0F-4F121F077B51")

    override val configs: List<DeviceConfig>
        get() = listOf(
                CONFIG_AXEL_EN,
                CONFIG_AXEL_CN)


    private fun getBleConfig(model: ByteArray): RenteniaBleConfig {
        return getBleConfig(
                modelId = model,
                modelIdRange = DataRange(2, 3),
                addressRange = DataRange(3, 6),
                advertisementMacAddress = AdvertisementMacAddress(
                        AdvertisementMacAddressType.HIGH_BYTES, byteArrayOf(0x00, 0x11, 0x22)
                )
        )
    }

    private fun getGrandsunAxelChinese(): DeviceConfig {
        val model = AXEL_CN

        val connectionServiceType = ConnectionServiceType.SPP
        val featureServiceType = FeatureServiceType.BOS_RPC

        val features = listOf(
                Feature(
                        FeatureType.AUDIO,
                        featureServiceType
                ),

                Feature(
                        FeatureType.ANC,
                        featureServiceType
                ),
                Feature(
                        FeatureType.ANC_GAIN,
                        featureServiceType
                ),
                Feature(
                        FeatureType.ANC_FILTER,
                        featureServiceType
                ),

                Feature(
                        FeatureType.TRANSPARENCY,
                        featureServiceType
                ),
                Feature(
                        FeatureType.TRANSPARENCY_GAIN,
                        featureServiceType
                ),

                Feature(
                        FeatureType.VOLUME_CONTROL,
                        featureServiceType
                ),

                Feature(
                        FeatureType.EQ,
                        featureServiceType,
                        attributes = listOf(
                                GainRangeAttribute(
                                        minValue = -18f,
                                        maxValue = 18f,
                                        scaleMinValue = -12f,
                                        scaleMaxValue = 12f
                                )
                        )
                ),
                Feature(
                        FeatureType.FOTA,
                        featureServiceType
                ),
                Feature(
                        FeatureType.TWS_API,
                        featureServiceType
                ),
                Feature(
                        FeatureType.DEVICE,
                        featureServiceType
                ),
                Feature(
                        FeatureType.DEVICE_INFO,
                        featureServiceType
                ),
                Feature(
                        FeatureType.CALL_STATE,
                        featureServiceType
                ),
                Feature(
                        FeatureType.SIDE_TONE,
                        featureServiceType
                ),
                Feature(
                        FeatureType.SYSTEM,
                        featureServiceType
                ),
                Feature(
                        FeatureType.FEATURE,
                        featureServiceType
                ),
                Feature(
                        FeatureType.DEVICE_ID,
                        featureServiceType
                ),
                Feature(
                        FeatureType.UI,
                        featureServiceType,
                        attributes = listOf(
                                UiKeymapAttribute(
                                        uiKeymap
                                )
                        )
                ),
                Feature(
                        FeatureType.VOICE,
                        featureServiceType
                ),
                Feature(
                        FeatureType.VOICE_STREAMING,
                        featureServiceType
                ),
                Feature(
                        FeatureType.LATENCY,
                        featureServiceType,
                        attributes = listOf(LowLatencySupportsPermanentModeAttribute)
                ),
                Feature(
                        FeatureType.MIMI,
                        featureServiceType
                ),
                Feature(
                        FeatureType.CUSTOM_COMMAND,
                        featureServiceType,
                        attributes = listOf(HiddenFeature)
                )
        )

        val bleConfig = getBleConfig(byteArrayOf(0x52)) //R

        val deviceServices = DeviceServices(
                ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_RPC),
                ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AUDIO),
                ConnectionService.Spp(WUQI_FOTA)
        )

        return DeviceConfig(
                model = model,
                primaryConnectionServiceType = connectionServiceType,
                features = features,
                services = deviceServices,
                bleConfig = bleConfig
        )
    }

    private fun getGrandsunAxelEnglish(): DeviceConfig {
        val model = AXEL_EN

        val connectionServiceType = ConnectionServiceType.SPP
        val featureServiceType = FeatureServiceType.BOS_RPC

        val features = listOf(
                Feature(
                        FeatureType.AUDIO,
                        featureServiceType
                ),

                Feature(
                        FeatureType.ANC,
                        featureServiceType
                ),
                Feature(
                        FeatureType.ANC_GAIN,
                        featureServiceType
                ),
                Feature(
                        FeatureType.ANC_FILTER,
                        featureServiceType
                ),

                Feature(
                        FeatureType.TRANSPARENCY,
                        featureServiceType
                ),
                Feature(
                        FeatureType.TRANSPARENCY_GAIN,
                        featureServiceType
                ),

                Feature(
                        FeatureType.VOLUME_CONTROL,
                        featureServiceType
                ),

                Feature(
                        FeatureType.EQ,
                        featureServiceType,
                        attributes = listOf(
                                GainRangeAttribute(
                                        minValue = -18f,
                                        maxValue = 18f,
                                        scaleMinValue = -12f,
                                        scaleMaxValue = 12f
                                )
                        )
                ),
                Feature(
                        FeatureType.FOTA,
                        featureServiceType
                ),
                Feature(
                        FeatureType.TWS_API,
                        featureServiceType
                ),
                Feature(
                        FeatureType.DEVICE,
                        featureServiceType
                ),
                Feature(
                        FeatureType.DEVICE_INFO,
                        featureServiceType
                ),
                Feature(
                        FeatureType.CALL_STATE,
                        featureServiceType
                ),
                Feature(
                        FeatureType.SIDE_TONE,
                        featureServiceType
                ),
                Feature(
                        FeatureType.SYSTEM,
                        featureServiceType
                ),
                Feature(
                        FeatureType.FEATURE,
                        featureServiceType
                ),
                Feature(
                        FeatureType.DEVICE_ID,
                        featureServiceType
                ),
                Feature(
                        FeatureType.UI,
                        featureServiceType,
                        attributes = listOf(
                                UiKeymapAttribute(
                                        uiKeymap
                                )
                        )
                ),
                Feature(
                        FeatureType.VOICE,
                        featureServiceType
                ),
                Feature(
                        FeatureType.VOICE_STREAMING,
                        featureServiceType
                ),
                Feature(
                        FeatureType.LATENCY,
                        featureServiceType,
                        attributes = listOf(LowLatencySupportsPermanentModeAttribute)
                ),
                Feature(
                        FeatureType.MIMI,
                        featureServiceType
                ),
                Feature(
                        FeatureType.CUSTOM_COMMAND,
                        featureServiceType,
                        attributes = listOf(HiddenFeature)
                )
        )

        val bleConfig = getBleConfig(byteArrayOf(0x53)) // S

        val deviceServices = DeviceServices(
                ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_RPC),
                ConnectionService.Spp(DefaultServiceUuids.DEFAULT_BOS_AUDIO),
                ConnectionService.Spp(WUQI_FOTA)
        )

        return DeviceConfig(
                model = model,
                primaryConnectionServiceType = connectionServiceType,
                features = features,
                services = deviceServices,
                bleConfig = bleConfig
        )
    }
}
