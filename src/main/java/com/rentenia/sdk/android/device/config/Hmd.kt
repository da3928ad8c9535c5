package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.HiddenFeature
import com.rentenia.sdk.android.api.model.config.attribute.LowLatencySupportsPermanentModeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

/**
 * The device configurations of this customer.
 */
@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
object Hmd : CustomerConfig() {
    private val HMD_GAIA = UUID.fromString("00000000-0000-4000-8000-000000000020")
    private val HMD_AUDIO = UUID.fromString("00000000-0000-4000-8000-000000000021")

    private val qualcommEqPresetNames = mapOf(
            0 to "Flat",
            1 to "Rock",
            2 to "Pop",
            3 to "Classical",
            4 to "Techno",
            5 to "",
            6 to "Ambient",
            7 to "Metal",
            8 to "Funk",
            9 to "Speech"
    )

    private val rpcUiKeymap = mapOf(
            "POWER" to "button0",
            "CONTROL" to "button1",
            "CENTR" to "button2",
            "ROCKR" to "button3"
    )

    val HMD = Manufacturer(
            listOf(
                    ""
            )
    )

    val AMPED_BUDS = DeviceModel(
            listOf(
                    "AMPED BUDS",
                    "AMPED DEV"
            ),
            HMD,
            DeviceType.IN_EAR_HEADPHONES,
            ChipsetType.QCC3091).apply {
        name = "AMPED_BUDS"
    }

    val CONFIG_AMPED_BUDS = getAmpedBuds()
    val CONFIG_AMPED_BUDS_DEV_BOARDS = getAmpedBudsDevBoards()


    override val manufacturer: Manufacturer
        get() = HMD

    override val deviceModels: List<DeviceModel> = listOf(AMPED_BUDS)

    override val configGroupId: UUID
        get() = UUID.fromString("00000000-0000-4000-8000-000000000022")

    override val configs: List<DeviceConfig>
        get() = listOf(CONFIG_AMPED_BUDS, CONFIG_AMPED_BUDS_DEV_BOARDS)

    private fun getAmpedBuds(): DeviceConfig {
        val model = AMPED_BUDS

        val deviceServices = DeviceServices(
                audioService = ConnectionService.Spp(HMD_AUDIO),
                thirdPartyService = ConnectionService.Spp(HMD_GAIA)
        )

        val features = getAmpedBudsFeatures()

        val bleConfig = getBleConfig(
                modelId = byteArrayOf(0x00, 0x28)
        )

        return DeviceConfig(
                model = model,
                services = deviceServices,
                features = features,
                bleConfig = bleConfig
        )
    }

    private fun getAmpedBudsDevBoards(): DeviceConfig {
        val model = AMPED_BUDS

        val deviceServices = DeviceServices(
                audioService = ConnectionService.Spp(HMD_AUDIO),
                thirdPartyService = ConnectionService.Spp(HMD_GAIA)
        )

        val features = getAmpedBudsFeatures()

        val bleConfig = getBleConfig(
                modelId = byteArrayOf(0x00, 0x29)
        )

        return DeviceConfig(
                model = model,
                services = deviceServices,
                features = features,
                bleConfig = bleConfig
        )
    }

    private fun getAmpedBudsFeatures(): List<Feature> {
        val rpcFeatureServiceType = FeatureServiceType.BOS_RPC_GAIA
        val qualcommFeatureServiceType = FeatureServiceType.QCOMM_GAIA

        return listOf(
                Feature(
                        FeatureType.DEVICE,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.DEVICE_INFO,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.FEATURE,
                        rpcFeatureServiceType,
                        attributes = listOf(ExtendedFeatureType.customEq)
                ),

                Feature(
                        FeatureType.DEVICE_ID,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.ANC,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.ANC_FILTER,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.TRANSPARENCY,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.TRANSPARENCY_GAIN,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.FOTA,
                        qualcommFeatureServiceType
                ),

                Feature(
                        FeatureType.AUDIO,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.SYSTEM,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.VOLUME_CONTROL,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.VOICE,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.VOICE_STREAMING,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.CALL_STATE,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.TWS_API,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.EQ,
                        qualcommFeatureServiceType,
                        attributes = listOf(
                                GainRangeAttribute(
                                        minValue = -12.0f,
                                        maxValue = 3.0f,
                                        scaleMinValue = -12.0f,
                                        scaleMaxValue = 12.0f
                                ),
                                EqPresetNamesAttribute(qualcommEqPresetNames)
                        )
                ),

                Feature(
                        FeatureType.UI,
                        rpcFeatureServiceType,
                        attributes = listOf(
                                UiKeymapAttribute(
                                    rpcUiKeymap
                                )
                        )
                ),

                Feature(
                        FeatureType.MULTIPOINT,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.QUALCOMM_VOICE_PROCESSING,
                        qualcommFeatureServiceType
                ),

                Feature(
                        FeatureType.DIAGNOSTICS,
                        rpcFeatureServiceType
                ),

                Feature(
                        FeatureType.LATENCY,
                        rpcFeatureServiceType,
                        attributes = listOf(LowLatencySupportsPermanentModeAttribute)
                ),

                Feature(
                        FeatureType.CUSTOM_COMMAND,
                        rpcFeatureServiceType,
                        attributes = listOf(HiddenFeature)
                )
        )
    }
}
