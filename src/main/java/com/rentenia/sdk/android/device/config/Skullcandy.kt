/*
 * Registers a fixed catalogue of nine headphone models for one manufacturer as a CustomerConfig
 * singleton. Each DeviceModel names a product, and a private getter pairs it with a DeviceConfig
 * that sets which feature runs over which feature service, a one-byte BLE model id, and the SPP
 * service UUIDs to open. The object runs its property initializers top to bottom, so the models,
 * UUIDs, preset maps and keymap exist before the CONFIG_ vals near the end call those getters.
 * Each getter is called exactly once, there. configs and deviceModels then expose the nine configs
 * and the nine models in the same order, and manufacturer returns the shared Manufacturer. The
 * configs fall into three service layouts: mostly BOS_AT with the two default BOS UUIDs;
 * LORVEVEL_RACE plus LORVEVEL_RACE_CUSTOM with the legacy RACE UUID; and mostly BOS_RPC with the
 * RPC, audio and RACE UUIDs.
 */
package com.rentenia.sdk.android.device.config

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
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.EqRequiresTwsConnectedAttribute
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.LowLatencySupportsPermanentModeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiSupportedAncAtCommandsAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService.Spp
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.api.model.config.strategy.RenteniaBleConfig
import com.rentenia.sdk.android.devices.config.CustomerConfig
import com.rentenia.sdk.android.device.config.DefaultServiceUuids.DEFAULT_BOS_AT
import com.rentenia.sdk.android.device.config.DefaultServiceUuids.DEFAULT_BOS_AUDIO
import java.util.UUID

/**
 * Kotlin creates the single instance on first access and runs the property initializers below in
 * source order. A property read through its getter before its own initializer has run holds its
 * JVM default, null. So a CONFIG_ val moved above a model, UUID or map it reads would build a
 * config holding null where that value should be.
 */
object Skullcandy : CustomerConfig() {
    /**
     * Returns a new two-byte array on every read, so a caller that writes into the result changes
     * only its own copy and not later reads.
     */
    override val companyId: ByteArray
        get() = byteArrayOf(-55, 7)
    /**
     * Parsed again from the same literal on every read; successive reads give equal UUIDs, not the
     * same instance.
     */
    override val configGroupId: UUID
        get() = UUID.fromString("31BFC15B-06DB-4FF3-912C-A13EFCADFA8C")
    /**
     * The list is rebuilt on each read but always holds the same nine DeviceConfig instances
     * assigned once near the end. Its order matches deviceModels, so configs[i].model is
     * deviceModels[i]. Every config here sends FOTA over LORVEVEL_RACE, whatever its other services
     * are.
     */
    override val configs: List<DeviceConfig>
        get() = listOf(CONFIG_GRIND_FUEL, CONFIG_GRIND, CONFIG_PUSH_ACTIVE, CONFIG_CHP200, CONFIG_T80, CONFIG_T70, CONFIG_T99_PLUS, CONFIG_T120, CONFIG_CHP300)

    /**
     * Opened by t80 and t70 both as their first SPP service and as their thirdPartyService, so for
     * those two models both slots carry this one UUID.
     */
    private val SKULLCANDY_LEGACY_RACE_SERVICE =
        UUID.fromString("FFEEDDCC-BBAA-9988-7766-554433221100")
    /**
     * Used only as thirdPartyService, by t99Plus, t120 and chp300; those three open
     * SKULLCANDY_RPC_SERVICE first instead of this one.
     */
    private val SKULLCANDY_RACE_SERVICE =
        UUID.fromString("A4602B24-F9F1-4AC3-988C-228D764B97A6")
    /**
     * First SPP service of t99Plus, t120 and chp300, the three configs whose features mostly use
     * BOS_RPC. It takes the place that DEFAULT_BOS_AT or the legacy RACE UUID holds in the other
     * six configs.
     */
    private val SKULLCANDY_RPC_SERVICE =
        UUID.fromString("54C5BF4C-C52F-4635-98DC-EEBF97C6726F")
    /**
     * Second SPP service of t99Plus, t120 and chp300, in the slot where the other six configs put
     * DEFAULT_BOS_AUDIO.
     */
    private val SKULLCANDY_AUDIO_SERVICE =
        UUID.fromString("EA4F0F8F-89AF-4914-9DFF-AA14E4185810")

    /**
     * Preset names for chp200, grind, grindFuel, pushActive and chp300, keyed 1 to 3. The keys
     * match eqPresetNamesOther, but the labels do not line up: key 2 reads "Podcast" here and
     * "Bass Boost" there, and "Podcast" moves to key 3 in that map. A preset index therefore keeps
     * its label only as long as a config keeps the same map.
     */
    private val eqPresetNames1565 = mapOf(
            1 to "Music",
            2 to "Podcast",
            3 to "Movie")

    /**
     * Preset names for t80, t70, t99Plus and t120. Only key 1, "Music", has the same label as in
     * eqPresetNames1565.
     */
    private val eqPresetNamesOther = mapOf(
            1 to "Music",
            2 to "Bass Boost",
            3 to "Podcast")

    /**
     * Passed through UiKeymapAttribute by t99Plus, t120 and chp300 only. Each value is its key
     * written in lower case; for example, "ROCKR" maps to "rockr". The map is one shared instance,
     * so editing it changes all three configs at once.
     */
    private val uiKeymap = mapOf<String, String>(
            "POWER" to "power",
            "CONTROL" to "control",
            "CENTR" to "centr",
            "ROCKR" to "rockr",
            "ROTOR" to "rotor",
            "LOWER" to "lower",
            "UPPER" to "upper")

    /**
     * Every config here passes a one-byte array, and the nine values are all different, ranging
     * from 0x08 for pushActive to 0x34 for chp300. The model id range and address range are the
     * same for every model, so in this file's BLE settings the id byte is the only thing that
     * tells the models apart.
     */
    private fun getBleConfig(model: ByteArray): RenteniaBleConfig {
        // Resolves to the other getBleConfig overload, because this wrapper declares only the
        // model parameter and the call names modelId, modelIdRange and addressRange.
        return getBleConfig(
                modelId = model,
                modelIdRange = DataRange(3, 4),
                addressRange = DataRange(6, 12)
        )
    }

    /**
     * Shared by all nine DeviceModel entries and also returned by manufacturer, so changing its
     * names affects every model at once.
     */
    val SKULLCANDY = Manufacturer(
            manufacturerNames = listOf("Skullcandy, Inc.", "Skullcandy")
    )

    /**
     * name is set after construction through apply and repeats the val's identifier. GRIND,
     * GRIND_FUEL and PUSH_ACTIVE all pair the in-ear device type with the AB1565 chipset, and so
     * do their configs' feature lists.
     */
    val GRIND = DeviceModel(
            names = listOf("Grind", "Sesh Boost"),
            manufacturer = SKULLCANDY,
            deviceType = DeviceType.IN_EAR_HEADPHONES,
            chipsetType = ChipsetType.AB1565
    ).apply { name = "GRIND" }

    /**
     * Differs from GRIND only in names and name; its config likewise differs from grind only in
     * model and BLE id.
     */
    val GRIND_FUEL = DeviceModel(
            names = listOf("Grind Fuel", "Sesh Boost Costco"),
            manufacturer = SKULLCANDY,
            deviceType = DeviceType.IN_EAR_HEADPHONES,
            chipsetType = ChipsetType.AB1565
    ).apply { name = "GRIND_FUEL" }

    /**
     * The names list holds two spellings that differ only by a space, "Oppactive" and "Opp
     * active", and both are kept as separate entries.
     */
    val PUSH_ACTIVE = DeviceModel(
        names = listOf("Push Active", "Oppactive", "Opp active"),
        manufacturer = SKULLCANDY,
        deviceType = DeviceType.IN_EAR_HEADPHONES,
        chipsetType = ChipsetType.AB1565
    ).apply { name = "PUSH_ACTIVE" }

    /**
     * One of two over-ear models, the other being CHP300, and the only model here with the AB1568
     * chipset.
     */
    val CHP200 = DeviceModel(
            names = listOf("CHP200", "S6CAW"),
            manufacturer = SKULLCANDY,
            deviceType = DeviceType.OVER_EAR_HEADPHONES,
            chipsetType = ChipsetType.AB1568
    ).apply { name = "CHP200" }

    /**
     * Read only by CONFIG_CHP200's initializer, so this getter runs once even though it would
     * build a new DeviceConfig on each read. Compared with grind, it adds ANC, ANC_GAIN,
     * ANC_FILTER, MULTIPOINT and BASS. It drops TRANSPARENCY_PRESET, CALIBRATION and AUTO_MUTE,
     * and it moves TRANSPARENCY_GAIN from BOS_AT to LORVEVEL_RACE.
     */
    private val chp200: DeviceConfig
        get() {
            // Mostly BOS_AT, with transparency and ANC gain, EQ, multipoint, TWS and FOTA on
            // LORVEVEL_RACE. The services name only the two default BOS UUIDs and no rpcServiceUuid.
            // ANC uses filter id 1 and transparency uses filter id 4.
            return DeviceConfig(
                    model = CHP200,
                    primaryConnectionServiceType = ConnectionServiceType.SPP,
                    features = listOf(
                            Feature(FeatureType.AUDIO, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_AT, attributes = listOf(FilterIdAttribute(listOf(4)))),
                            Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.ANC, FeatureServiceType.BOS_AT, attributes = listOf(FilterIdAttribute(listOf(1)))),
                            Feature(FeatureType.ANC_GAIN, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.ANC_FILTER, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.EQ, FeatureServiceType.LORVEVEL_RACE, attributes = listOf(EqPresetNamesAttribute(eqPresetNames1565), GainRangeAttribute(-12f, 12f))),
                            Feature(FeatureType.AUTO_EQ, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.AUDIOLOOP, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.DEVICE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.MULTIPOINT, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.LATENCY, FeatureServiceType.BOS_AT, attributes = listOf(LowLatencySupportsPermanentModeAttribute)),
                            Feature(FeatureType.UI, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.SINGLE_SIDE_MODE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.GESTURE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.VOICE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.FEATURE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.MIMI, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.BASS, FeatureServiceType.BOS_AT)
                    ),
                    bleConfig = getBleConfig(byteArrayOf(0x16)),
                    services = DeviceServices(
                            Spp(DEFAULT_BOS_AT),
                            Spp(DEFAULT_BOS_AUDIO)
                    )
            )
        }

    /**
     * Paired with CONFIG_T80, whose identifier drops the _PLUS suffix. Its names list ends in
     * "railanc", beside T70's "rail".
     */
    val T80_PLUS = DeviceModel(
            names = listOf("T80+", "S2IPW-P740", "railanc"),
            manufacturer = SKULLCANDY,
            deviceType = DeviceType.IN_EAR_HEADPHONES,
            chipsetType = ChipsetType.AB1562
    ).apply { name = "T80_PLUS" }

    /**
     * Read only by CONFIG_T80's initializer. FOTA, DEVICE, TWS_API, EQ, both transparency entries,
     * all three ANC entries and LAST_FOTA_STATUS_CHECK take plain LORVEVEL_RACE, and every other
     * entry takes LORVEVEL_RACE_CUSTOM. LATENCY here carries no
     * LowLatencySupportsPermanentModeAttribute; t70 is the same, but the other seven configs all
     * set that attribute.
     */
    private val t80: DeviceConfig
        get() {
            // Uses no BOS feature service: entries are split between LORVEVEL_RACE and
            // LORVEVEL_RACE_CUSTOM, yet DEFAULT_BOS_AUDIO is still the second service. ANC uses
            // filter id 3 here, against 1 on chp200, while transparency keeps 4. The UI command
            // string is "ANCAT_TOGGLE", while t70 uses "ANCAT_AT_TOGGLE"; each is kept exactly as
            // written. The ExtendedFeatureType values on FEATURE are passed as attributes and
            // match t70's.
            return DeviceConfig(
                    model = T80_PLUS,
                    primaryConnectionServiceType = ConnectionServiceType.SPP,
                    features = listOf(
                            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.DEVICE, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.EQ, FeatureServiceType.LORVEVEL_RACE, attributes = listOf(EqPresetNamesAttribute(eqPresetNamesOther), GainRangeAttribute(-12f, 12f))),
                            Feature(FeatureType.AUDIO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.TRANSPARENCY, FeatureServiceType.LORVEVEL_RACE, attributes = listOf(FilterIdAttribute(listOf(4)))),
                            Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.ANC, FeatureServiceType.LORVEVEL_RACE, attributes = listOf(FilterIdAttribute(listOf(3)))),
                            Feature(FeatureType.ANC_GAIN, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.ANC_FILTER, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.VOICE, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.CALL_STATE, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.UI, FeatureServiceType.LORVEVEL_RACE_CUSTOM, attributes = listOf(UiSupportedAncAtCommandsAttribute(listOf("ANCAT_TOGGLE")))),
                            Feature(FeatureType.LATENCY, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.SYSTEM, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.FEATURE, FeatureServiceType.LORVEVEL_RACE_CUSTOM, attributes = listOf(ExtendedFeatureType.customEq, ExtendedFeatureType.quaroRen, ExtendedFeatureType.spotifyOneTouch, ExtendedFeatureType.findMeTile, ExtendedFeatureType.remoteControl)),
                            Feature(FeatureType.DEVICE_ID, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.MULTIPOINT, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.MIMI, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.SIDE_TONE, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.LAST_FOTA_STATUS_CHECK, FeatureServiceType.LORVEVEL_RACE)
                    ),
                    bleConfig = getBleConfig(byteArrayOf(0x15)),
                    services = DeviceServices(
                            Spp(SKULLCANDY_LEGACY_RACE_SERVICE),
                            Spp(DEFAULT_BOS_AUDIO),
                            thirdPartyService = Spp(SKULLCANDY_LEGACY_RACE_SERVICE)
                    )
            )
        }

    /**
     * Shares the in-ear type and the AB1562 chipset with T80_PLUS, and the two configs share one
     * service layout.
     */
    val T70 = DeviceModel(
            names = listOf("T70", "S2RLW-Q740", "rail"),
            manufacturer = SKULLCANDY,
            deviceType = DeviceType.IN_EAR_HEADPHONES,
            chipsetType = ChipsetType.AB1562
    ).apply { name = "T70" }

    /**
     * Read only by CONFIG_T70's initializer. It is t80 without ANC, ANC_GAIN and ANC_FILTER, with
     * UI moved up beside the transparency entries and with its own BLE id, 0x21. Its services are
     * identical to t80's, including the legacy RACE UUID in both the first and the third-party
     * slot.
     */
    private val t70: DeviceConfig
        get() {
            // The UI entry's command list holds the single string "ANCAT_AT_TOGGLE" although this
            // list has no ANC feature. The string is handed to UiSupportedAncAtCommandsAttribute
            // exactly as written.
            return DeviceConfig(
                    model = T70,
                    primaryConnectionServiceType = ConnectionServiceType.SPP,
                    features = listOf(
                            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.DEVICE, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.EQ, FeatureServiceType.LORVEVEL_RACE, attributes = listOf(EqPresetNamesAttribute(eqPresetNamesOther), GainRangeAttribute(-12f, 12f))),
                            Feature(FeatureType.AUDIO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.TRANSPARENCY, FeatureServiceType.LORVEVEL_RACE, attributes = listOf(FilterIdAttribute(listOf(4)))),
                            Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.UI, FeatureServiceType.LORVEVEL_RACE_CUSTOM, attributes = listOf(UiSupportedAncAtCommandsAttribute(listOf("ANCAT_AT_TOGGLE")))),
                            Feature(FeatureType.VOICE, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.CALL_STATE, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.LATENCY, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.SYSTEM, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.FEATURE, FeatureServiceType.LORVEVEL_RACE_CUSTOM, attributes = listOf(ExtendedFeatureType.customEq, ExtendedFeatureType.quaroRen, ExtendedFeatureType.spotifyOneTouch, ExtendedFeatureType.findMeTile, ExtendedFeatureType.remoteControl)),
                            Feature(FeatureType.DEVICE_ID, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.MULTIPOINT, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.MIMI, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.SIDE_TONE, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
                            Feature(FeatureType.LAST_FOTA_STATUS_CHECK, FeatureServiceType.LORVEVEL_RACE)
                    ),
                    bleConfig = getBleConfig(byteArrayOf(0x21)),
                    services = DeviceServices(
                            Spp(SKULLCANDY_LEGACY_RACE_SERVICE),
                            Spp(DEFAULT_BOS_AUDIO),
                            thirdPartyService = Spp(SKULLCANDY_LEGACY_RACE_SERVICE)
                    )
            )
        }

    /**
     * Both names list the same product, the second with the manufacturer's name in front, while
     * name stays "T99_PLUS". Its config, t99Plus, uses BLE id 0x1d and is the only config that
     * marks EQ with EqRequiresTwsConnectedAttribute.
     */
    val T99_PLUS = DeviceModel(
            names = listOf("Method 360 ANC", "Skullcandy Method 360 ANC"),
            manufacturer = SKULLCANDY,
            deviceType = DeviceType.IN_EAR_HEADPHONES,
            chipsetType = ChipsetType.AB1585
    ).apply { name = "T99_PLUS" }

    // model id 1D
    private val t99Plus: DeviceConfig
        get() {
            // model and connectionServiceType are passed by position here, in the order the other
            // configs name them. The list matches t120 except for EqRequiresTwsConnectedAttribute
            // on EQ. EQ, FOTA and MULTIPOINT go over LORVEVEL_RACE and the rest over BOS_RPC.
            // GainRangeAttribute takes four values here, against two in the older configs.
            return DeviceConfig(
                    T99_PLUS,
                    ConnectionServiceType.SPP,
                    features = listOf(
                            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.DEVICE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.UI, FeatureServiceType.BOS_RPC, attributes = listOf(UiKeymapAttribute(uiKeymap))),
                            Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.AUDIO, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.CUSTOM_COMMAND, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.ANC, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.ANC_FILTER, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.ANC_GAIN, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.SIDE_TONE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.TWS_API, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.VOICE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.LATENCY, FeatureServiceType.BOS_RPC, attributes = listOf(LowLatencySupportsPermanentModeAttribute)),
                            Feature(FeatureType.MULTIPOINT, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.EQ, FeatureServiceType.LORVEVEL_RACE, attributes = listOf(EqRequiresTwsConnectedAttribute, EqPresetNamesAttribute(eqPresetNamesOther), GainRangeAttribute(-6f, 6f, -12f, 12f))),
                            Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC)
                    ),
                    bleConfig = getBleConfig(byteArrayOf(0x1d)),
                    services = DeviceServices(
                            Spp(SKULLCANDY_RPC_SERVICE),
                            Spp(SKULLCANDY_AUDIO_SERVICE),
                            thirdPartyService = Spp(SKULLCANDY_RACE_SERVICE)
                    )
            )
        }

    /**
     * Same device type, chipset and naming pattern as T99_PLUS; its config uses BLE id 0x2d and
     * the same three service UUIDs.
     */
    val T120 = DeviceModel(
            names = listOf("Method 540 ANC", "Skullcandy Method 540 ANC"),
            manufacturer = SKULLCANDY,
            deviceType = DeviceType.IN_EAR_HEADPHONES,
            chipsetType = ChipsetType.AB1585
    ).apply { name = "T120" }

    // model id 2D
    private val t120: DeviceConfig
        get() {
            // Read only by CONFIG_T120's initializer. It keeps t99Plus's 23-entry list in the same
            // order but leaves EQ without EqRequiresTwsConnectedAttribute. The model, the BLE id
            // and that one attribute are therefore the only things that set the two configs apart,
            // and a change to either list usually needs mirroring in the other.
            return DeviceConfig(
                    model = T120,
                    primaryConnectionServiceType = ConnectionServiceType.SPP,
                    features = listOf(
                            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.DEVICE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.UI, FeatureServiceType.BOS_RPC, attributes = listOf(UiKeymapAttribute(uiKeymap))),
                            Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.AUDIO, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.CUSTOM_COMMAND, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.ANC, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.ANC_FILTER, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.ANC_GAIN, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.SIDE_TONE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.TWS_API, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.VOICE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.LATENCY, FeatureServiceType.BOS_RPC, attributes = listOf(LowLatencySupportsPermanentModeAttribute)),
                            Feature(FeatureType.MULTIPOINT, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.EQ, FeatureServiceType.LORVEVEL_RACE, attributes = listOf(EqPresetNamesAttribute(eqPresetNamesOther), GainRangeAttribute(-6f, 6f, -12f, 12f))),
                            Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC)
                    ),
                    bleConfig = getBleConfig(byteArrayOf(0x2d)),
                    services = DeviceServices(
                            Spp(SKULLCANDY_RPC_SERVICE),
                            Spp(SKULLCANDY_AUDIO_SERVICE),
                            thirdPartyService = Spp(SKULLCANDY_RACE_SERVICE)
                    )
            )
        }

    /**
     * The second over-ear model and the only one with the AB1595 chipset.
     */
    val CHP300 = DeviceModel(
            names = listOf("CHP300", "Skullcandy CRUSHER 1080 ANC"),
            manufacturer = SKULLCANDY,
            deviceType = DeviceType.OVER_EAR_HEADPHONES,
            chipsetType = ChipsetType.AB1595
    ).apply { name = "CHP300" }

    /**
     * Read only by CONFIG_CHP300's initializer. FOTA, MULTIPOINT and BRAVONIX_RECEIVER are its
     * only LORVEVEL_RACE entries, and every other entry uses BOS_RPC. Its services and service
     * order are the same as in t99Plus and t120, and it uses BLE id 0x34.
     */
    private val chp300: DeviceConfig
        get() {
            // Unlike t99Plus and t120, EQ runs over BOS_RPC with a 0 to 20 gain range rather than
            // over LORVEVEL_RACE with negative bounds, and it uses eqPresetNames1565. It adds BASS,
            // SPATIAL_AUDIO, CALIBRATION, WEAR_DETECTION, MIMI and BRAVONIX_RECEIVER and has no
            // SIDE_TONE.
            return DeviceConfig(
                    model = CHP300,
                    primaryConnectionServiceType = ConnectionServiceType.SPP,
                    features = listOf(
                            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.DEVICE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.UI, FeatureServiceType.BOS_RPC, attributes = listOf(UiKeymapAttribute(uiKeymap))),
                            Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.AUDIO, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.BASS, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.CUSTOM_COMMAND, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.VOICE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.SPATIAL_AUDIO, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.CALIBRATION, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.ANC, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.ANC_FILTER, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.ANC_GAIN, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.TWS_API, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.LATENCY, FeatureServiceType.BOS_RPC, attributes = listOf(LowLatencySupportsPermanentModeAttribute)),
                            Feature(FeatureType.MULTIPOINT, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.EQ, FeatureServiceType.BOS_RPC, attributes = listOf(EqPresetNamesAttribute(eqPresetNames1565), GainRangeAttribute(0f, 20f))),
                            Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.WEAR_DETECTION, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.MIMI, FeatureServiceType.BOS_RPC),
                            Feature(FeatureType.BRAVONIX_RECEIVER, FeatureServiceType.LORVEVEL_RACE)
                    ),
                    bleConfig = getBleConfig(byteArrayOf(0x34)),
                    services = DeviceServices(
                            Spp(SKULLCANDY_RPC_SERVICE),
                            Spp(SKULLCANDY_AUDIO_SERVICE),
                            thirdPartyService = Spp(SKULLCANDY_RACE_SERVICE)
                    )
            )
        }

    /**
     * Read only by CONFIG_GRIND's initializer. grindFuel and pushActive share this 25-entry list
     * entry for entry. Only EQ, TWS_API and FOTA leave BOS_AT for LORVEVEL_RACE, and MULTIPOINT is
     * absent.
     */
    private val grind: DeviceConfig
        get() {
            // There are no ANC entries, so the only FilterIdAttribute here is transparency's
            // filter id 4. Every config that sets a transparency filter uses that same value;
            // t99Plus, t120 and chp300 set none.
            return DeviceConfig(
                    model = GRIND,
                    primaryConnectionServiceType = ConnectionServiceType.SPP,
                    features = listOf(
                            Feature(FeatureType.AUDIO, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_AT, attributes = listOf(FilterIdAttribute(listOf(4)))),
                            Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.TRANSPARENCY_PRESET, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.EQ, FeatureServiceType.LORVEVEL_RACE, attributes = listOf(EqPresetNamesAttribute(eqPresetNames1565), GainRangeAttribute(-12f, 12f))),
                            Feature(FeatureType.AUTO_EQ, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.AUDIOLOOP, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.DEVICE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.LATENCY, FeatureServiceType.BOS_AT, attributes = listOf(LowLatencySupportsPermanentModeAttribute)),
                            Feature(FeatureType.UI, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.SINGLE_SIDE_MODE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.GESTURE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.CALIBRATION, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.VOICE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.FEATURE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.MIMI, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.AUTO_MUTE, FeatureServiceType.BOS_AT)
                    ),
                    bleConfig = getBleConfig(byteArrayOf(0x09)),
                    services = DeviceServices(
                            Spp(DEFAULT_BOS_AT),
                            Spp(DEFAULT_BOS_AUDIO)
                    )
            )
        }

    /**
     * Read only by CONFIG_GRIND_FUEL's initializer. It matches grind in everything except model
     * and BLE id 0x10, so a feature change meant for both has to be made in each list.
     */
    private val grindFuel: DeviceConfig
        get() {
            return DeviceConfig(
                    model = GRIND_FUEL,
                    primaryConnectionServiceType = ConnectionServiceType.SPP,
                    features = listOf(
                            Feature(FeatureType.AUDIO, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_AT, attributes = listOf(FilterIdAttribute(listOf(4)))),
                            Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.TRANSPARENCY_PRESET, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.EQ, FeatureServiceType.LORVEVEL_RACE, attributes = listOf(EqPresetNamesAttribute(eqPresetNames1565), GainRangeAttribute(-12f, 12f))),
                            Feature(FeatureType.AUTO_EQ, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.AUDIOLOOP, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.DEVICE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.LATENCY, FeatureServiceType.BOS_AT, attributes = listOf(LowLatencySupportsPermanentModeAttribute)),
                            Feature(FeatureType.UI, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.SINGLE_SIDE_MODE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.GESTURE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.CALIBRATION, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
                            Feature(FeatureType.VOICE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.FEATURE, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.MIMI, FeatureServiceType.BOS_AT),
                            Feature(FeatureType.AUTO_MUTE, FeatureServiceType.BOS_AT)
                    ),
                    bleConfig = getBleConfig(byteArrayOf(0x10)),
                    services = DeviceServices(
                            Spp(DEFAULT_BOS_AT),
                            Spp(DEFAULT_BOS_AUDIO)
                    )
            )
        }

    /**
     * Read only by CONFIG_PUSH_ACTIVE's initializer. It has the same list and services as grind
     * and grindFuel, with BLE id 0x08, the lowest id in this file.
     */
    private val pushActive: DeviceConfig
        get() {
            return DeviceConfig(
                    model = PUSH_ACTIVE,
                    primaryConnectionServiceType = ConnectionServiceType.SPP,
                    features = listOf(
                        Feature(FeatureType.AUDIO, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_AT, attributes = listOf(FilterIdAttribute(listOf(4)))),
                        Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.TRANSPARENCY_PRESET, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.EQ, FeatureServiceType.LORVEVEL_RACE, attributes = listOf(EqPresetNamesAttribute(eqPresetNames1565), GainRangeAttribute(-12f, 12f))),
                        Feature(FeatureType.AUTO_EQ, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.AUDIOLOOP, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.DEVICE, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
                        Feature(FeatureType.LATENCY, FeatureServiceType.BOS_AT, attributes = listOf(LowLatencySupportsPermanentModeAttribute)),
                        Feature(FeatureType.UI, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.SINGLE_SIDE_MODE, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.GESTURE, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.CALIBRATION, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
                        Feature(FeatureType.VOICE, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.FEATURE, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.MIMI, FeatureServiceType.BOS_AT),
                        Feature(FeatureType.AUTO_MUTE, FeatureServiceType.BOS_AT)
                    ),
                    bleConfig = getBleConfig(byteArrayOf(0x08)),
                    services = DeviceServices(
                        Spp(DEFAULT_BOS_AT),
                        Spp(DEFAULT_BOS_AUDIO)
                    )
            )
        }

    // Built once, after all device models above are initialized
    val CONFIG_GRIND: DeviceConfig = grind
    /**
     * Each CONFIG_ val is assigned once while the object initializes, so configs returns these
     * same instances on every read. These initializers must stay below every DeviceModel, UUID,
     * preset map and keymap that the getters reach.
     */
    val CONFIG_GRIND_FUEL: DeviceConfig = grindFuel
    val CONFIG_PUSH_ACTIVE: DeviceConfig = pushActive
    val CONFIG_CHP200: DeviceConfig = chp200
    /**
     * Bound to T80_PLUS through t80. The identifiers differ, but configs and deviceModels still
     * place this config and that model at the same index.
     */
    val CONFIG_T80: DeviceConfig = t80
    val CONFIG_T70: DeviceConfig = t70
    val CONFIG_T99_PLUS: DeviceConfig = t99Plus
    val CONFIG_T120: DeviceConfig = t120
    /**
     * The last config built. CHP300 and the three private UUIDs that chp300 reads are all declared
     * earlier, which source-order initialization requires.
     */
    val CONFIG_CHP300: DeviceConfig = chp300

    /**
     * Initialized after every config, and no config reads this property; each DeviceModel was
     * given SKULLCANDY directly.
     */
    override val manufacturer: Manufacturer = SKULLCANDY

    /**
     * Built once and holds the nine models in the same order as configs. Reordering one list
     * without the other ends the index pairing described on configs.
     */
    override val deviceModels: List<DeviceModel> = listOf(GRIND_FUEL, GRIND, PUSH_ACTIVE, CHP200, T80_PLUS, T70, T99_PLUS, T120, CHP300)
}
