package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.AdvertisementVersion
import com.rentenia.sdk.android.api.model.config.BleConfig
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.DataRange
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.api.model.config.Nibble
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.EqRequiresTwsConnectedAttribute
import com.rentenia.sdk.android.api.model.config.attribute.FeatureAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.HiddenFeature
import com.rentenia.sdk.android.api.model.config.attribute.LowLatencySupportsPermanentModeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.AdvertisementVersionScanAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

object Bose : CustomerConfig() {
    override val configGroupId: UUID
        get() = UUID.fromString("15578F8E-7112-43D9-AEA6-54D773CBD731")

    internal val BOSE_RACE_SERVICE: UUID = UUID.fromString("00000000-0000-4000-8000-000000000002")
    internal val BOSE_AUDIO_SERVICE: UUID = UUID.fromString("00000000-0000-4000-8000-000000000003")
    private val BOSE_RPC: UUID = UUID.fromString("00000000-0000-4000-8000-000000000004")

    private val uiKeymap: Map<String, String> = mapOf(
        "POWER" to "power",
        "CONTROL" to "control",
        "CENTR" to "centr",
        "ROCKR" to "rockr",
        "ROTOR" to "rotor",
        "LOWER" to "lower",
        "UPPER" to "upper"
    )

    private val presets: Map<Int, String> = mapOf(
        1 to "Flat",
        2 to "Pop",
        3 to "Rock",
        4 to "Classic",
        5 to "Treble"
    )

    val BOSE = Manufacturer(
        listOf("Example Audio")
    )

    val BRUSSELS: DeviceModel = DeviceModel(
        listOf("Brussels", "QuietComfort Earbuds"),
        BOSE,
        DeviceType.IN_EAR_HEADPHONES,
        ChipsetType.AB1585
    ).apply { name = "BRUSSELS" }

    val NC700: DeviceModel = DeviceModel(
        listOf(""),
        BOSE,
        DeviceType.OVER_EAR_HEADPHONES,
        ChipsetType.AB1585
    ).apply { name = "" }

    val STROMAE: DeviceModel = DeviceModel(
        listOf("Stromae", "Example Audio QC 2 Earbuds"),
        BOSE,
        DeviceType.IN_EAR_HEADPHONES,
        ChipsetType.AB1585
    ).apply { name = "STROMAE" }

    val CONFIG_BRUSSELS: DeviceConfig = getBrussels()
    val CONFIG_NC700: DeviceConfig = getNc700()
    val CONFIG_STROMAE: DeviceConfig = getStromae()

    override val manufacturer: Manufacturer = BOSE

    override val deviceModels: List<DeviceModel> = listOf(BRUSSELS, NC700, STROMAE)

    override val configs: List<DeviceConfig>
        get() = listOf(CONFIG_BRUSSELS, CONFIG_NC700, CONFIG_STROMAE)

    // Advertisement version is read from the high nibble of data range 4..5
    private fun getBleConfig(model: ByteArray): BleConfig = getBleConfig(modelId = model).addAttribute(
        AdvertisementVersionScanAttribute(AdvertisementVersion(0, DataRange(4, 5), Nibble.HIGH))
    )

    private fun getNc700() = DeviceConfig(
        model = NC700,
        features = listOf(
            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.DEVICE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.UI, FeatureServiceType.BOS_RPC, attributes = listOf(UiKeymapAttribute(uiKeymap))),
            Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.AUDIO, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.ANC, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.ANC_FILTER, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
            Feature(FeatureType.VOICE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.SIDE_TONE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.LATENCY, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.MULTIPOINT, FeatureServiceType.LORVEVEL_RACE),
            Feature(
                FeatureType.EQ,
                FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf<FeatureAttribute>(
                    EqPresetNamesAttribute(presets),
                    GainRangeAttribute(-6f, 6f, -12f, 12f)
                )
            ),
            Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC)
        ),
        services = DeviceServices(
            dataService = ConnectionService.Spp(BOSE_RPC),
            audioService = ConnectionService.Spp(BOSE_AUDIO_SERVICE),
            fotaService = ConnectionService.Spp(BOSE_RACE_SERVICE)
        ),
        bleConfig = getBleConfig(byteArrayOf(0x00, 0x21))
    )

    private fun getBrussels() = DeviceConfig(
        model = BRUSSELS,
        features = listOf(
            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.DEVICE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.UI, FeatureServiceType.BOS_RPC, attributes = listOf(UiKeymapAttribute(uiKeymap))),
            Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.AUDIO, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.ANC, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.ANC_FILTER, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.ECHO, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.CUSTOM_COMMAND, FeatureServiceType.BOS_RPC, attributes = listOf(HiddenFeature)),
            Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
            Feature(FeatureType.VOICE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.SPATIAL_AUDIO, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.SIDE_TONE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.LATENCY, FeatureServiceType.BOS_RPC, attributes = listOf(LowLatencySupportsPermanentModeAttribute)),
            Feature(FeatureType.MULTIPOINT, FeatureServiceType.LORVEVEL_RACE),
            Feature(
                FeatureType.EQ,
                FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf<FeatureAttribute>(
                    EqRequiresTwsConnectedAttribute,
                    EqPresetNamesAttribute(presets),
                    GainRangeAttribute(-6f, 6f, -12f, 12f)
                )
            ),
            Feature(FeatureType.OBSERVE_TRACK, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.CALIBRATION, FeatureServiceType.BOS_RPC)
        ),
        services = DeviceServices(
            dataService = ConnectionService.Spp(BOSE_RPC),
            audioService = ConnectionService.Spp(BOSE_AUDIO_SERVICE),
            fotaService = ConnectionService.Spp(BOSE_RACE_SERVICE)
        ),
        bleConfig = getBleConfig(byteArrayOf(0x00, 0x22))
    )

    private fun getStromae() = DeviceConfig(
        model = STROMAE,
        features = listOf(
            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.DEVICE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.UI, FeatureServiceType.BOS_RPC, attributes = listOf(UiKeymapAttribute(uiKeymap))),
            Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.AUDIO, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.ANC, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.ANC_FILTER, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.ECHO, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.CUSTOM_COMMAND, FeatureServiceType.BOS_RPC, attributes = listOf(HiddenFeature)),
            Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
            Feature(FeatureType.VOICE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.SPATIAL_AUDIO, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.SIDE_TONE, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.LATENCY, FeatureServiceType.BOS_RPC, attributes = listOf(LowLatencySupportsPermanentModeAttribute)),
            Feature(FeatureType.MULTIPOINT, FeatureServiceType.LORVEVEL_RACE),
            Feature(
                FeatureType.EQ,
                FeatureServiceType.LORVEVEL_RACE,
                attributes = listOf<FeatureAttribute>(
                    EqRequiresTwsConnectedAttribute,
                    EqPresetNamesAttribute(presets),
                    GainRangeAttribute(-6f, 6f, -12f, 12f)
                )
            ),
            Feature(FeatureType.OBSERVE_TRACK, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC),
            Feature(FeatureType.CALIBRATION, FeatureServiceType.BOS_RPC)
        ),
        services = DeviceServices(
            dataService = ConnectionService.Spp(BOSE_RPC),
            audioService = ConnectionService.Spp(BOSE_AUDIO_SERVICE),
            fotaService = ConnectionService.Spp(BOSE_RACE_SERVICE)
        ),
        bleConfig = getBleConfig(byteArrayOf(0x00, 0x23))
    )
}
