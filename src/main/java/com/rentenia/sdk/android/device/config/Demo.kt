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
import com.rentenia.sdk.android.api.model.config.attribute.ActiveAudioStreamRequiredAttribute
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.FeatureAttribute
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.HiddenFeature
import com.rentenia.sdk.android.api.model.config.attribute.LowLatencySupportsPermanentModeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiSupportedAncAtCommandsAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiSupportedCommandsAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.AdvertisementAddressScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.ByteArrayScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.CompanyIdScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.IdScanAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService.Spp
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.api.model.config.strategy.RenteniaBleConfig
import com.rentenia.sdk.android.device.config.DefaultServiceUuids.DEFAULT_BOS_AT
import com.rentenia.sdk.android.device.config.DefaultServiceUuids.DEFAULT_BOS_AUDIO
import com.rentenia.sdk.android.device.config.DefaultServiceUuids.DEFAULT_BOS_RPC
import com.rentenia.sdk.android.devices.config.CustomerConfig

import java.util.UUID

internal object Demo : CustomerConfig() {

	const val DemoModelName = ""

	private val JL_RCSP_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000014")
	private val WUQI_FOTA = UUID.fromString("00000000-0000-4000-8000-000000000015")
	private val SKULLCANDY_RACE_SERVICE = UUID.fromString("00000000-0000-4000-8000-000000000016")

	private val DEFAULT_GAIA = UUID.fromString("00000000-0000-4000-8000-000000000017")
	private val HP_POLY_RPC = UUID.fromString("00000000-0000-4000-8000-000000000018")
	private val HP_POLY_AUDIO = UUID.fromString("00000000-0000-4000-8000-000000000019")

	private val defaultEqPresetNames = mapOf(
		1 to "Flat",
		2 to "Pop",
		3 to "Rock",
		4 to "Classic"
	)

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

	private val wuQiUiKeymap = mapOf(
		"POWER" to "button0",
		"CONTROL" to "button1",
		"CENTR" to "button2",
		"ROCKR" to "button3"
	)

	private val DemoRace62EModelId = byteArrayOf(0xFF.toByte(), 0x01)
	private val DemoRace62AEModelId = byteArrayOf(0xFF.toByte(), 0x02)
	private val DemoAtModelId = byteArrayOf(0x19.toByte(), 0x00)

	private val qcc3091EarbudsIds = listOf<ByteArray>(
	)

	private val qcc3095HeadsetIds = listOf<ByteArray>(
	)

	private val qcc5181EarbudsIds = listOf<ByteArray>(
	)

	val DEMO_AT = DeviceModel(listOf("Acme AT"), RENTENIA, DeviceType.IN_EAR_HEADPHONES, ChipsetType.AB1565).apply { name = "DEMO_AT" }
	val DEMO_RACE_E = DeviceModel(listOf("Acme 1562E", DemoModelName), RENTENIA, DeviceType.IN_EAR_HEADPHONES, ChipsetType.AB1562).apply {
		name = "DEMO_RACE_E" }
	val DEMO_RACE_AE = DeviceModel(listOf("Acme 1562AE", DemoModelName), RENTENIA, DeviceType.IN_EAR_HEADPHONES, ChipsetType.AB1562).apply {
		name = "DEMO_RACE_AE" }
	val DEMO_QCC5181 = DeviceModel(listOf("", "", DemoModelName), RENTENIA, DeviceType.OVER_EAR_HEADPHONES, ChipsetType.QCC5181).apply {
		name = ""
	}
	val DEMO_QCC5181Rdp = DeviceModel(listOf(""), RENTENIA, DeviceType.IN_EAR_HEADPHONES, ChipsetType.QCC5181).apply { name = "" }
	val DEMO_QCC5181E = DeviceModel(listOf("", DemoModelName), RENTENIA, DeviceType.IN_EAR_HEADPHONES, ChipsetType.QCC5181).apply {
		name = ""
	}
	val DEMO_QCC3084H = DeviceModel(listOf(""), RENTENIA, DeviceType.OVER_EAR_HEADPHONES, ChipsetType.QCC3084).apply { name = "" }
	val DEMO_QCC3091E = DeviceModel(listOf("", DemoModelName), RENTENIA, DeviceType.IN_EAR_HEADPHONES, ChipsetType.QCC3091).apply {
		name = ""
	}
	val DEMO_QCC5181_HP_POLY = DeviceModel(listOf("Contoso Headset 50"), HP_POLY, DeviceType.OVER_EAR_HEADPHONES, ChipsetType.QCC5181).apply {
		name = "Contoso Headset 50"
	}
	val DEMO_QCC3095H = DeviceModel(listOf("", DemoModelName, "", DemoModelName), RENTENIA, DeviceType.OVER_EAR_HEADPHONES, ChipsetType.QCC3095).apply {
		name = ""
	}
	val DEMO_WUQI = DeviceModel(listOf(""), RENTENIA, DeviceType.IN_EAR_HEADPHONES, ChipsetType.WQ7033).apply { name = "" }
	val DEMO_JL_VAD = DeviceModel(listOf("earphones"), RENTENIA, DeviceType.IN_EAR_HEADPHONES, ChipsetType.JL7016).apply { name = "" }

	val CONFIG_AT_DEMO = getAtDemo()
	val CONFIG_RACE_AE_DEMO = getRaceAEDemo()
	val CONFIG_RACE_E_DEMO = getRaceEDemo()
	val CONFIG_QCC_5181 = getQcc5181()
	val CONFIG_QCC_5181_RDP = getQcc5181Rdp()
	val CONFIG_QCC_5181_E = qcc5181EarbudsIds.map {
		getQcc5181E(it)
	}
	val CONFIG_QCC_5181_HP_POLY = getQcc5181HpPoly()
	val CONFIG_QCC_3084_H = getQcc3084H()
	val CONFIG_QCC_3091_E = qcc3091EarbudsIds.map {
		getQcc3091E(it)
	}
	val CONFIG_QCC_3095_H = qcc3095HeadsetIds.map {
		getQcc3095H(it)
	}
	val CONFIG_WUQI_DEMO = getWuQiDemo()

	override val manufacturer: Manufacturer = RENTENIA

	override val deviceModels: List<DeviceModel> = listOf(DEMO_AT, DEMO_RACE_AE, DEMO_RACE_E, DEMO_QCC5181, DEMO_QCC5181Rdp, DEMO_QCC5181E, DEMO_QCC3084H, DEMO_QCC3091E, DEMO_QCC3095H, DEMO_WUQI, DEMO_JL_VAD)

	private fun getAtDemo(): DeviceConfig {
		val requiredAttributes = listOf<FeatureAttribute>(
			FilterIdAttribute(listOf(4))
		)

		val features = listOf(
			Feature(FeatureType.AUDIO, FeatureServiceType.BOS_AT),
			Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_AT),
			Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_AT, attributes = requiredAttributes),
			Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.BOS_AT),
			Feature(FeatureType.TRANSPARENCY_PRESET, FeatureServiceType.BOS_AT),
			Feature(FeatureType.EQ, FeatureServiceType.LORVEVEL_RACE,
				attributes = listOf(EqPresetNamesAttribute(defaultEqPresetNames), GainRangeAttribute(-12f, 12f))),
			Feature(FeatureType.AUTO_EQ, FeatureServiceType.BOS_AT),
			Feature(FeatureType.OBSERVE_TRACK, FeatureServiceType.BOS_AT),
			Feature(FeatureType.AUDIOLOOP, FeatureServiceType.BOS_AT),
			Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_AT),
			Feature(FeatureType.DEVICE, FeatureServiceType.BOS_AT),
			Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_AT),
			Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
			Feature(FeatureType.LATENCY, FeatureServiceType.BOS_AT),
			Feature(FeatureType.UI, FeatureServiceType.BOS_AT),
			Feature(FeatureType.GESTURE, FeatureServiceType.BOS_AT),
			Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
			Feature(FeatureType.VOICE, FeatureServiceType.BOS_AT),
			Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_AT),
			Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_AT),
			Feature(FeatureType.FEATURE, FeatureServiceType.BOS_AT),
			Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_AT),
			Feature(FeatureType.MIMI, FeatureServiceType.BOS_AT)
		)

		val bleConfig = getBleConfig(modelId = DemoAtModelId)

		val services = DeviceServices(
			dataService = Spp(DEFAULT_BOS_AT),
			audioService = Spp(DEFAULT_BOS_AUDIO)
		)

		return DeviceConfig(
			model = DEMO_AT,
			primaryConnectionServiceType = ConnectionServiceType.SPP,
			features = features,
			services = services,
			bleConfig = bleConfig)
	}

	private fun getJlVad(): DeviceConfig {
		val features = listOf(
			Feature(FeatureType.DEVICE, FeatureServiceType.PLUGIN),
			Feature(FeatureType.DEVICE_INFO, FeatureServiceType.PLUGIN),
			Feature(FeatureType.SESSION, FeatureServiceType.PLUGIN),
			Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.PLUGIN),
			Feature(FeatureType.VOICE, FeatureServiceType.PLUGIN)
		)

		val attributes = listOf<ByteArrayScanAttribute>(
			CompanyIdScanAttribute(
				companyId = byteArrayOf(0xD6.toByte(), 0x05)
			),
			IdScanAttribute(
				DataRange(2, 4),
				byteArrayOf(0x00.toByte(), 0x00.toByte())
			),
			AdvertisementAddressScanAttribute(
				DataRange(8, 14),
				AdvertisementMacAddress(AdvertisementMacAddressType.FULL)
			)
		)

		val bleConfig = RenteniaBleConfig(
			attributes
		)

		val services = DeviceServices(dataService = Spp(JL_RCSP_SERVICE))

		return DeviceConfig(
			model = DEMO_JL_VAD,
			features = features,
			services = services,
			bleConfig = bleConfig
		)
	}

	private fun getQcc3084H(): DeviceConfig {
		val services = DeviceServices(
			audioService = Spp(DEFAULT_BOS_AUDIO),
			thirdPartyService = Spp(DEFAULT_GAIA)
		)

		val features = getQcommFeatures()

		val bleConfig = getBleConfig(modelId = byteArrayOf(
			0x02.toByte(),
			0x03.toByte()
		))

		return DeviceConfig(
			model = DEMO_QCC3084H,
			features = features,
			services = services,
			bleConfig = bleConfig
		)
	}

	private fun getQcc3091E(modelId: ByteArray): DeviceConfig {
		val services = DeviceServices(
			audioService = Spp(DEFAULT_BOS_AUDIO),
			thirdPartyService = Spp(DEFAULT_GAIA)
		)

		val features = getQcommFeatures()

		val bleConfig = getBleConfig(modelId = modelId)

		return DeviceConfig(
			model = DEMO_QCC3091E,
			features = features,
			services = services,
			bleConfig = bleConfig)
	}

	private fun getQcc3095H(modelId: ByteArray): DeviceConfig {
		val services = DeviceServices(
			audioService = Spp(DEFAULT_BOS_AUDIO),
			thirdPartyService = Spp(DEFAULT_GAIA)
		)

		val features = getQcommFeatures()

		val bleConfig = getBleConfig(modelId = modelId)

		return DeviceConfig(
			model = DEMO_QCC3095H,
			features = features,
			services = services,
			bleConfig = bleConfig)
	}

	private fun getQcc5181(): DeviceConfig {
		val services = DeviceServices(
			audioService = Spp(DEFAULT_BOS_AUDIO),
			thirdPartyService = Spp(DEFAULT_GAIA)
		)

		val features = getQcommFeatures()

		val bleConfig = getBleConfig(modelId = byteArrayOf(
			0x00.toByte(),
			0x03.toByte()
		))

		return DeviceConfig(
			model = DEMO_QCC5181,
			features = features,
			services = services,
			bleConfig = bleConfig)
	}

	private fun getQcc5181E(modelId: ByteArray): DeviceConfig {
		val services = DeviceServices(
			audioService = Spp(DEFAULT_BOS_AUDIO),
			thirdPartyService = Spp(DEFAULT_GAIA)
		)

		val features = getQcommFeatures()

		val bleConfig = getBleConfig(modelId = modelId)

		return DeviceConfig(
			model = DEMO_QCC5181E,
			features = features,
			services = services,
			bleConfig = bleConfig)
	}

	private fun getQcc5181HpPoly(): DeviceConfig {
		val services = DeviceServices(
			audioService = Spp(HP_POLY_AUDIO),
			thirdPartyService = Spp(HP_POLY_RPC)
		)

		val features = getQcommHpPolyFeatures()

		val bleConfig = getBleConfig(modelId = byteArrayOf(0x00, 0x25))

		return DeviceConfig(
			model = DEMO_QCC5181_HP_POLY,
			features = features,
			services = services,
			bleConfig = bleConfig)
	}

	private fun getQcc5181Rdp(): DeviceConfig {
		val services = DeviceServices(
			audioService = Spp(DEFAULT_BOS_AUDIO),
			thirdPartyService = Spp(DEFAULT_GAIA)
		)

		val features = getQcommFeatures()

		val bleConfig = getBleConfig(modelId = byteArrayOf(0x00, 0x26))

		return DeviceConfig(
			model = DEMO_QCC5181Rdp,
			features = features,
			services = services,
			bleConfig = bleConfig)
	}

	private fun getQcommFeatures(): List<Feature> {
		val fwdUiCommands = listOf<FeatureAttribute>(
			UiKeymapAttribute(rpcUiKeymap)
		)

		val requiredLeAssist = listOf<FeatureAttribute>(
			LowLatencySupportsPermanentModeAttribute
		)

		val requiredForwarding = listOf<FeatureAttribute>(
			HiddenFeature
		)

		val fwdAttributes = listOf(ExtendedFeatureType.customEq, ExtendedFeatureType.quaroRen)

		return listOf(
			Feature(FeatureType.DEVICE, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC_GAIA, attributes = fwdAttributes),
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
			Feature(FeatureType.EQ, FeatureServiceType.QCOMM_GAIA,
				attributes = listOf(GainRangeAttribute(-3f, 3f),
					EqPresetNamesAttribute(qualcommEqPresetNames),
					ActiveAudioStreamRequiredAttribute)),
			Feature(FeatureType.UI, FeatureServiceType.BOS_RPC_GAIA,
				attributes = fwdUiCommands),
			Feature(FeatureType.MULTIPOINT, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.QUALCOMM_VOICE_PROCESSING, FeatureServiceType.QCOMM_GAIA),
			Feature(FeatureType.DIAGNOSTICS, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.LATENCY, FeatureServiceType.BOS_RPC_GAIA,
				attributes = requiredLeAssist),
			Feature(FeatureType.CUSTOM_COMMAND, FeatureServiceType.BOS_RPC_GAIA,
				attributes = requiredForwarding))
	}

	private fun getQcommHpPolyFeatures(): List<Feature> {
		return listOf(
			Feature(FeatureType.DEVICE, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC_GAIA,
				attributes = listOf(ExtendedFeatureType.customEq)),
			Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.FOTA, FeatureServiceType.QCOMM_GAIA),
			Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.VOICE, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.TWS_API, FeatureServiceType.BOS_RPC_GAIA),
			Feature(FeatureType.UI, FeatureServiceType.BOS_RPC_GAIA,
				attributes = listOf(UiKeymapAttribute(rpcUiKeymap))),
			Feature(FeatureType.CUSTOM_COMMAND, FeatureServiceType.BOS_RPC_GAIA,
				attributes = listOf(HiddenFeature))
		)
	}

	private fun getRaceAEDemo(): DeviceConfig {
		val features = listOf<Feature>(
			Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
			Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.DEVICE, FeatureServiceType.LORVEVEL_RACE),
			Feature(FeatureType.DEVICE_INFO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
			Feature(FeatureType.EQ, FeatureServiceType.LORVEVEL_RACE,
				attributes = listOf(EqPresetNamesAttribute(defaultEqPresetNames),
					GainRangeAttribute(-12f, 12f))),
			Feature(FeatureType.AUDIO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.TRANSPARENCY, FeatureServiceType.LORVEVEL_RACE,
				attributes = listOf(FilterIdAttribute(listOf(9)))),
			Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.LORVEVEL_RACE),
			Feature(FeatureType.ANC, FeatureServiceType.LORVEVEL_RACE,
				attributes = listOf(FilterIdAttribute(listOf(1)))),
			Feature(FeatureType.ANC_GAIN, FeatureServiceType.LORVEVEL_RACE),
			Feature(FeatureType.ANC_FILTER, FeatureServiceType.LORVEVEL_RACE),
			Feature(FeatureType.UI, FeatureServiceType.LORVEVEL_RACE_CUSTOM,
				attributes = listOf(UiSupportedAncAtCommandsAttribute(
						listOf("ANCAT_TOGGLE")
					),
					UiSupportedCommandsAttribute(
						listOf("TELEPHONY_MUTE_TOGGLE")
					))),
			Feature(FeatureType.VOICE, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.SYSTEM, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.FEATURE, FeatureServiceType.LORVEVEL_RACE_CUSTOM,
				attributes = listOf(ExtendedFeatureType.customEq,
					ExtendedFeatureType.quaroRen, ExtendedFeatureType.remoteControl)),
			Feature(FeatureType.DEVICE_ID, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.MULTIPOINT, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.CALL_STATE, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.LATENCY, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.SYSTEM, FeatureServiceType.LORVEVEL_RACE_CUSTOM)
		)

		val bleConfig = getBleConfig(modelId = DemoRace62AEModelId)

		val services = DeviceServices(
			dataService = Spp(SKULLCANDY_RACE_SERVICE),
			audioService = Spp(DEFAULT_BOS_AUDIO),
			thirdPartyService = Spp(SKULLCANDY_RACE_SERVICE))

		return DeviceConfig(
			model = DEMO_RACE_AE,
			primaryConnectionServiceType = ConnectionServiceType.SPP,
			features = features,
			services = services,
			bleConfig = bleConfig)
	}

	private fun getRaceEDemo(): DeviceConfig {
		val features = listOf<Feature>(
			Feature(FeatureType.FOTA, FeatureServiceType.LORVEVEL_RACE),
			Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.DEVICE, FeatureServiceType.LORVEVEL_RACE),
			Feature(FeatureType.DEVICE_INFO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.TWS_API, FeatureServiceType.LORVEVEL_RACE),
			Feature(FeatureType.EQ, FeatureServiceType.LORVEVEL_RACE,
				attributes = listOf(EqPresetNamesAttribute(defaultEqPresetNames),
					GainRangeAttribute(-12f, 12f))),
			Feature(FeatureType.AUDIO, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.TRANSPARENCY, FeatureServiceType.LORVEVEL_RACE,
				attributes = listOf(FilterIdAttribute(listOf(9)))),
			Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.LORVEVEL_RACE),
			Feature(FeatureType.UI, FeatureServiceType.LORVEVEL_RACE_CUSTOM,
				attributes = listOf(UiSupportedAncAtCommandsAttribute(
						listOf("ANCAT_AT_TOGGLE")
					),
					UiSupportedCommandsAttribute(
						listOf("TELEPHONY_MUTE_TOGGLE")
					))),
			Feature(FeatureType.VOICE, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.SYSTEM, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.FEATURE, FeatureServiceType.LORVEVEL_RACE_CUSTOM,
				attributes = listOf(ExtendedFeatureType.customEq,
					ExtendedFeatureType.quaroRen, ExtendedFeatureType.remoteControl)),
			Feature(FeatureType.DEVICE_ID, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.CALL_STATE,  FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.LATENCY, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.SYSTEM, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.MULTIPOINT, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.MIMI, FeatureServiceType.LORVEVEL_RACE_CUSTOM),
			Feature(FeatureType.SIDE_TONE, FeatureServiceType.LORVEVEL_RACE_CUSTOM)
		)

		val bleConfig = getBleConfig(modelId = DemoRace62EModelId)

		val services = DeviceServices(
			dataService = Spp(SKULLCANDY_RACE_SERVICE),
			audioService = Spp(DEFAULT_BOS_AUDIO),
			thirdPartyService = Spp(SKULLCANDY_RACE_SERVICE))

		return DeviceConfig(
			model = DEMO_RACE_E,
			primaryConnectionServiceType = ConnectionServiceType.SPP,
			features = features,
			services = services,
			bleConfig = bleConfig)
	}

	private fun getWuQiDemo(): DeviceConfig {

		val features = listOf<Feature>(
			Feature(FeatureType.AUDIO, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.ANC, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.ANC_GAIN, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.ANC_FILTER, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.TRANSPARENCY, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.TRANSPARENCY_GAIN, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.VOLUME_CONTROL, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.EQ, FeatureServiceType.BOS_RPC,
				attributes = listOf(GainRangeAttribute(-18f, 18f, -12f, 12f))),
			Feature(FeatureType.FOTA, FeatureServiceType.PROPRIETARY),
			Feature(FeatureType.TWS_API, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.DEVICE, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.DEVICE_INFO, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.CALL_STATE, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.SIDE_TONE, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.SYSTEM, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.DEVICE_ID, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.UI, FeatureServiceType.BOS_RPC,
				attributes = listOf(UiKeymapAttribute(wuQiUiKeymap))),
			Feature(FeatureType.VOICE, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.VOICE_STREAMING, FeatureServiceType.BOS_RPC),
			Feature(FeatureType.LATENCY, FeatureServiceType.BOS_RPC,
				attributes = listOf(LowLatencySupportsPermanentModeAttribute))
		)

		val bleConfig = getBleConfig(modelId = byteArrayOf(0x00, 0x27))
		val services = DeviceServices(
			dataService = Spp(DEFAULT_BOS_RPC),
			audioService = Spp(UUID.fromString("00000000-0000-4000-8000-00000000001a")),
			fotaService = Spp(WUQI_FOTA))

		return DeviceConfig(
			model = DEMO_WUQI,
			primaryConnectionServiceType = ConnectionServiceType.SPP,
			features = features,
			services = services,
			bleConfig = bleConfig)
	}

	override val configGroupId: UUID get() {
		return UUID.fromString("00000000-0000-4000-8000-00000000001b")
	}

	fun getRaceConfig() = getRaceAEDemo()

	fun getAtConfig() = getAtDemo()

	override val configs: List<DeviceConfig> get() {
		return listOf(
			CONFIG_AT_DEMO,
			CONFIG_RACE_AE_DEMO,
			CONFIG_RACE_E_DEMO,
			CONFIG_QCC_5181,
			CONFIG_QCC_5181_RDP,
			CONFIG_QCC_3084_H,
			CONFIG_QCC_5181_HP_POLY,
			CONFIG_WUQI_DEMO,
			getJlVad()
		) + CONFIG_QCC_3091_E + CONFIG_QCC_5181_E + CONFIG_QCC_3095_H
	}

}
