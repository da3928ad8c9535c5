/*
 * Declares the configuration for one in-ear headphone model: its manufacturer, its model entry and
 * a single DeviceConfig listing the supported features, the service type behind each feature, the
 * SPP service UUIDs and a BLE configuration. The object supplies the members CustomerConfig
 * requires, and manufacturer, deviceModels and configs reuse the same ARFVE, ARFVE_1 and
 * CONFIG_ARFVE_1 instances. Property initialisers run top to bottom when the object is first
 * accessed, which is why the config is built after everything it reads.
 */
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
import com.rentenia.sdk.android.api.model.config.attribute.CustomVoicePacksSupportedAttribute
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiSupportedAncAtCommandsAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiSupportedCommandsAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

@Suppress("SpellCheckingInspection")
object Arfve : CustomerConfig() {

    /**
     * Used twice below, as both thirdPartyService and fotaService.
     */
    private val ARFVE_RACE_SERVICE: UUID = UUID.fromString("CE0BA2BA-9717-4089-B538-2F5D49E6F8A2")
    /**
     * Only the audioService entry uses this UUID.
     */
    private val ARFVE_AUDIO_SERVICE: UUID = UUID.fromString("C11B022D-577D-4067-B1BF-89C13204E369")

    /**
     * Preset names keyed by the integers 1 to 4 (written in binary), passed to the EQ feature
     * through EqPresetNamesAttribute.
     */
    private val arfveEqPresetNames = mapOf(
            0b01 to "Flat",
            0b10 to "Pop",
            0b11 to "Rock",
            0b100 to "Classic"
    )

    /**
     * A getter, so each read parses the string again and returns a new but equal UUID.
     */
    override val configGroupId: UUID
        get() = UUID.fromString("5CC46F14-D71F-41D6-A304-40A43FFE6EB7")

    /**
     * Declared before ARFVE_1 and manufacturer, because both read it during initialisation.
     */
    val ARFVE = Manufacturer(listOf("ARFVE"))
    /**
     * Constructed with ARFVE, so ARFVE must already be initialised or the model would receive
     * null.
     */
    val ARFVE_1 = DeviceModel(
        listOf("Legacy 1", "Legacy [1]"),
        ARFVE,
        DeviceType.IN_EAR_HEADPHONES,
        ChipsetType.AB1562
    ).apply {
        // apply sets name after construction and returns the same DeviceModel, so ARFVE_1 is
        // already named when the config is built from it.
        name = "ARFVE_1"
    }
    /**
     * Must stay below ARFVE_1 and the private UUID and preset fields: getArfveConfig reads them,
     * and if it were moved above them it would see them still null while the object initialises.
     */
    val CONFIG_ARFVE_1 = getArfveConfig()

    override val manufacturer: Manufacturer = ARFVE

    /**
     * Holds the same ARFVE_1 instance that CONFIG_ARFVE_1 was built with.
     */
    override val deviceModels: List<DeviceModel> = listOf(ARFVE_1)

    /**
     * A new list is made on each read, but it always wraps the same CONFIG_ARFVE_1 instance.
     */
    override val configs: List<DeviceConfig>
        get() = listOf(
            CONFIG_ARFVE_1
        )

    /**
     * Assembles the single config from the model, SPP as connection type, the feature list, the
     * SPP services and the BLE config, passed positionally in that order.
     */
    private fun getArfveConfig(): DeviceConfig {
        // Each Feature pairs a FeatureType with the service type that carries it; some add
        // attributes, such as the EQ gain range of -12.0 to 12.0 and the filter ids 0x4 for
        // transparency and 0x1 for ANC.
        return DeviceConfig(
            ARFVE_1,
            ConnectionServiceType.SPP,
            listOf(
                Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
                Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.LORVEVEL_RACE_CUSTOM),

                Feature(FeatureType.DEVICE, FeatureServiceType.LORVEVEL_RACE),
                Feature(FeatureType.DEVICE_INFO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),

                Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),

                Feature(FeatureType.EQ, FeatureServiceType.LORVEVEL_RACE,
                        attributes = listOf(
                                EqPresetNamesAttribute(arfveEqPresetNames),
                                GainRangeAttribute(-12.0f, 12.0f)
                        )
                ),

                Feature(FeatureType.AUDIO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),

                Feature(FeatureType.TRANSPARENCY, FeatureServiceType.LORVEVEL_RACE,
                        attributes = listOf(
                                FilterIdAttribute(
                                        listOf(0x4)
                                )
                        )
                ),

                Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.LORVEVEL_RACE),

                Feature(FeatureType.ANC, FeatureServiceType.LORVEVEL_RACE,
                        attributes = listOf(
                                FilterIdAttribute(
                                        listOf(0x1)
                                )
                        )
                ),

                Feature(FeatureType.ANC_GAIN, FeatureServiceType.LORVEVEL_RACE),
                Feature(FeatureType.ANC_FILTER, FeatureServiceType.LORVEVEL_RACE),

                Feature(FeatureType.UI, FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                        attributes = listOf(
                                UiSupportedAncAtCommandsAttribute(
                                        listOf("ANCAT_TOGGLE")
                                ),
                                UiSupportedCommandsAttribute(
                                        listOf("TELEPHONY_MUTE_TOGGLE")
                                )
                        )
                ),

                Feature(FeatureType.VOICE, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                Feature(FeatureType.SYSTEM, FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                        attributes = listOf(
                                CustomVoicePacksSupportedAttribute
                        )
                ),
                Feature(FeatureType.FEATURE, FeatureServiceType.LORVEVEL_RACE_CUSTOM,
                        attributes = listOf(
                                ExtendedFeatureType.customEq,
                                ExtendedFeatureType.quaroRen,
                                ExtendedFeatureType.remoteControl
                        )
                ),
                Feature(FeatureType.DEVICE_ID, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                Feature(FeatureType.CALL_STATE, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                Feature(FeatureType.LATENCY, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                Feature(FeatureType.SYSTEM, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                Feature(FeatureType.MULTIPOINT, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                Feature(FeatureType.MIMI, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                Feature(FeatureType.SIDE_TONE, FeatureServiceType.LORVEVEL_RACE_CUSTOM)
            ),
            DeviceServices(
                thirdPartyService = ConnectionService.Spp(
                    ARFVE_RACE_SERVICE
                ),
                audioService = ConnectionService.Spp(
                    ARFVE_AUDIO_SERVICE
                ),
                fotaService = ConnectionService.Spp(
                    ARFVE_RACE_SERVICE
                )
            ),
            getBleConfig(modelId = byteArrayOf(0x03, 0x03))
        )
    }

}
