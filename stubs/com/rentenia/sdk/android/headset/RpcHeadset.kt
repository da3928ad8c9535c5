package com.rentenia.sdk.android.headset

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.os.Handler
import com.lorvevel.libcommon.LorvevelCommonMgr
import com.lorvevel.liblinker.physical.AbstractPhysical
import com.lorvevel.liblinker.physical.spp.HeadsetSppLink
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.EqualizerState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.PresetType
import com.qualcomm.qti.gaiaclient.core.requests.qtil.MusicProcessingCommands
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeEngine
import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddress
import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddressType
import com.rentenia.sdk.android.api.model.config.ConnectionServiceType
import com.rentenia.sdk.android.api.model.config.DataRange
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.attribute.LowLatencySupportsPermanentModeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.AdvertisementAddressScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.IdScanAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.device.config.Arfve
import com.rentenia.sdk.android.device.config.Bose
import com.rentenia.sdk.android.device.config.Breggz
import com.rentenia.sdk.android.device.config.Demo
import com.rentenia.sdk.android.device.config.Fender
import com.rentenia.sdk.android.device.config.Grandsun
import com.rentenia.sdk.android.device.config.Hmd
import com.rentenia.sdk.android.device.config.Noise
import com.rentenia.sdk.android.device.config.PowerNo
import com.rentenia.sdk.android.device.config.Sakar
import com.rentenia.sdk.android.device.config.Skullcandy
import nvkey.CommandBuilder2
import fota2.FotaMgrBase
import com.google.protobuf.ByteString
import com.google.protobuf.Internal
import com.google.protobuf.MessageLite
import com.rentenia.sdk.android.api.fota.data.wuqi.OTAProtocolInquireAndAnalyze
import com.rentenia.sdk.android.api.fota.data.wuqi.mapper.UpgradeFileMapper
import com.rentenia.sdk.android.api.voice.data.Transport
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.rentenia.sdk.android.protobuf.BosBluetooth
import com.rentenia.sdk.android.protobuf.BosCalibration
import com.rentenia.sdk.android.protobuf.BosCrusher
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc
import com.rentenia.sdk.android.protobuf.BosFeatureRpc
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes.Gender
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.protobuf.BosInsertion
import com.rentenia.sdk.android.protobuf.BosLanguageRpc
import com.rentenia.sdk.android.protobuf.BosLowLatencyRpc
import com.rentenia.sdk.android.protobuf.BosMediaPlayerRpc
import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.protobuf.BosRpcEcho
import com.rentenia.sdk.android.protobuf.BosSpatialAudio
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc
import com.rentenia.sdk.android.transport.common.IncomingFrame
import com.rentenia.sdk.android.transport.common.OutgoingFrame
import com.rentenia.sdk.android.transport.common.TransportLayerProtocol
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import com.rentenia.sdk.android.transport.rpc.RpcServiceIds
import io.grpc.MethodDescriptor
import io.grpc.ServiceDescriptor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.CRC32

/**
 * Stands in for the earbuds' side of the device SDK's RPC link (BOS RPC frames over the SPP data
 * socket that DataRequestor opens). It reads the frames as RpcTransport writes them (PPP-style
 * frame, 4-byte header: type and final flag, service id, method id, message tag; then the protobuf
 * request), and answers with frames of the same form, echoing the header's ids and tag.
 *
 * It keeps each setting the SDK writes (a method whose reply is BosRpc.Empty, or a unary method with a
 * request whose reply is the message of its service's read), per "service/method", as the protobuf
 * message given, and acknowledges it with status 0, or with that read's reply. The settings of the
 * hearing modes, the EQ, the latency mode, the spatial-audio mode, the features' states, the hearing
 * id, the prompt language, the device name, the side tone, the bass, the voice mode, the button
 * actions, the wear detection, voice control's switch, personal sound's intensity and switch and the
 * time also change what it reports for their reads, and so do a personal-sound reset (its profile cleared), a calibration start
 * (the buds calibrated, its status answered) and reset (the buds uncalibrated). A factory reset (the button action device.factory_reset invoked) puts its settings
 * back to how it starts and restarts it ([factoryReset]). It echoes an echo
 * request. Any other read is answered from what the headset holds for it ([hold]); a read of
 * something it holds nothing for goes unanswered. A service it doesn't serve ([services]) is refused
 * with the status "no such service". A streaming read asked with subscribe set (or a "subscribe"
 * method) stays open: it gets the held value, then a notification each time that value changes.
 *
 * It starts as a headset that is on and charged: its name (the one the phone sees), both buds and
 * the case at 100 %, firmware 1.0.0, its system info, noise control off (each mode at its first preset) and its EQ (two presets,
 * the first active), and personal sound's info (off, intensity 0); each bud's device info and id
 * (from its address and side), TWS pair with a phone connected, the hearing modes' and side tone's capabilities, side
 * tone off, bass off, both buds' motion sensors uncalibrated, its firmware's sub-features off, no
 * time set, worn with wear detection on, spatial audio off, English prompts, normal latency, voice
 * control off, its player stopped, its diagnostics' four models, tasks, memory pools and each bud's boot count (one boot,
 * kept until a read resets it), its buttons (a control on each bud, named as its config's keymap names the control key: click,
 * double click and hold, each with a default action, none of the user's). A [press] reports the actions it runs to the subscribers of
 * the user actions; voice control's start, while voice control is on, has it listen until the phone's stream stops, its voice
 * activity told to the subscribers of voice control; so does the phone's stream start, refused ([refusals]) with voice control off or
 * over a link other than the one its config streams audio over (its audio service's, else its primary one).
 *
 * Its chip also answers the chip vendor's link (RACE packets as LorvevelCommonMgr frames them):
 * each command id it holds a value for ([race]: its chip name, the chipset of the config it plays, else
 * AB1562, its NVDM version, device type, TWS earbuds, and the TWS state with its partner there) gets a success answer with that value; so does each LE audio
 * broadcast command ([answerBroadcast]: it hears the [broadcasts], scans, syncs to a subgroup with
 * its code and stops), its module's reports following; so does a firmware update's command ([answerImage]: the image kept part by
 * part, run at the commit, reporting the version it names since); so does a command of the SDK's own RACE providers ([answerCustom]:
 * multipoint, device information, the custom multipoint and side tone sets and reads [customStateFrame], relayed to the partner); so does a read or set of its EQ sets ([answerPeq]: the PEQ keys); so does a read or write of a
 * bud's key map ([answerKeyMap]); others go unanswered.
 *
 * Over the AT data socket (BOS_AT framing) it answers the auto-mute, head-gesture and single-side commands from
 * what it holds ([atSettings]) and keeps what each set writes, takes a factory reset ([factoryReset]) and a pairing-list reset (it
 * holds no phones to forget); the other features of its AT configs from the state its RPC answers
 * hold where they have one ([answerAtFeature]).
 *
 * Over the firmware-update socket it takes a WuQi update ([answerWuQi]): the blocks of the image announced, kept until it restarts
 * into it ([restart]: its link to the phone drops and comes back), reporting the version the image names since.
 *
 * Over GAIA it also answers the Qualcomm EQ's commands and takes the GAIA client's firmware upgrade ([answerGaia]).
 *
 * Its chip answers a read or set of the SDK's custom RACE providers whose value follows the command id ([answerRaceValues]: side
 * tone's gain, voice capture, gaming mode, its languages) with that value in the bytes after the id.
 *
 * RequestorFactory hands it out instead of the Bluetooth socket (RPC, AT or firmware update) when the system property
 * [PROPERTY] names the device's address, LorvevelLinker its RACE link ([raceLinkFor]) and the GAIA
 * client's DeviceLink its GAIA link ([gaiaLinkFor]).
 */
class RpcHeadset(val address: String, name: String, played: DeviceConfig? = null) {
    private val held = ConcurrentHashMap<String, List<MessageLite>>()
    private val subscriptions = CopyOnWriteArrayList<Subscription>()

    /** Each setting written, per "service/method", as the message the SDK gave. */
    val written = ConcurrentHashMap<String, MessageLite>()

    /** Each request the headset got, in order: its "service/method" and message. */
    val requests = CopyOnWriteArrayList<Pair<String, MessageLite>>()

    /** The "service/method" of each request the headset got, in order. */
    val asked get() = requests.map { it.first }

    /** The messages of the requests to [key] ("service/method"), in order. */
    fun sent(key: String) = requests.filter { it.first == key }.map { it.second }

    /** The services it serves (RpcServiceIds' names): all, as a headset of the newest firmware. */
    val services: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { addAll(RpcServiceIds.getServices().keys) }

    /** What the headset holds for a read: its reply (a streaming read gets them in order). Subscriptions to [key] get the last. */
    fun hold(key: String, vararg messages: MessageLite) {
        held[key] = messages.toList()
        subscriptions.filter { it.key == key }.forEach { it.link.send(it.header, messages.last(), final = false) }
    }

    /**
     * The public config it plays: [played] when its model names name it (the host's pick where configs share its name, as Hmd's two
     * Amped Buds configs or Demo's blank-named ones), else the one whose first model name is its name (as the phone sees it), else one
     * whose model names name it, else null.
     */
    val config: DeviceConfig? = played?.takeIf { name in it.model.modelNames } ?: listOf(Skullcandy, Grandsun, Bose, Breggz, Hmd, PowerNo, Demo).flatMap { it.configs }.let { all -> all.firstOrNull { it.model.modelNames.firstOrNull() == name } ?: all.firstOrNull { name in it.model.modelNames } }
        ?: Fender.configs.firstOrNull { name in it.model.modelNames }
        ?: listOf(Sakar, Arfve, Noise).flatMap { it.configs }.firstOrNull { name in it.model.modelNames }

    /** Its control button's name as the SDK asks for it: the one its config's UI keymap gives the control key, else the SDK's default. */
    private val control = config?.getFeature(FeatureType.UI)?.attributes?.filterIsInstance<UiKeymapAttribute>()?.firstOrNull()?.values?.get("CONTROL") ?: "control"

    init {
        // Each bud's (the agent, left, first), with an id of its own.
        hold(DEV_INFO, *listOf(Gender.LEFT, Gender.RIGHT).map {
            BosDeviceInfoRpc.DevInfoResponse.newBuilder().setModel(name).setType("earbuds").setGender(it)
                .setFwver("1.0.0").setHwver("1.0.0").setSdkver("1.0").setSn(address).setDid(did("$address/$it")).build()
        }.toTypedArray())
        hold(BATT_INFO, BosDeviceInfoRpc.BattInfoResponse.newBuilder()
            .addAllBattinfo(listOf(Gender.LEFT, Gender.RIGHT, Gender.UNSPECIFIED).map {
                BosDeviceInfoRpc.BattInfo.newBuilder().setGender(it).setLevel(100).build()
            }).build())
        hold(SYS_INFO, BosDeviceInfoRpc.SysInfoResponse.newBuilder().setBosver("1.0.0").setBosrev("1").build())
        hold(DEVICE_NAME_GET, BosBluetooth.AdvNameResponse.newBuilder().setName(name).build())
        // Noise control off, each mode at its first preset (the SDK numbers them from 1).
        hold(MODE_READ, BosHearing.ModeState.newBuilder().setActive(BosHearing.Mode.OFF).setAnc(BosHearing.ModeSettings.newBuilder().setPreset(1))
            .setAt(BosHearing.ModeSettings.newBuilder().setPreset(1)).build())
        // Its EQ's gains span the range its config gives them (else -12 to 12 dB), in steps of a dB on the scale the config shows them on.
        val eqGains = config?.getFeature(FeatureType.EQ)?.attributes?.filterIsInstance<GainRangeAttribute>()?.firstOrNull() ?: GainRangeAttribute(-12f, 12f)
        hold(PEQ_INFO, BosHearing.PEQInfo.newBuilder().setMaxBandCount(5).setMinFrequency(20).setMaxFrequency(20000).setMinGain(eqGains.minValue).setMaxGain(eqGains.maxValue)
            .setGainSteps((eqGains.scaleMaxValue ?: eqGains.maxValue) - (eqGains.scaleMinValue ?: eqGains.minValue) + 1).setMinQ(0.5f).setMaxQ(4f).setQSteps(8f).build())
        hold(PEQ_READ_CONF,
            BosHearing.PEQReadConfResponse.newBuilder().setId(1).setName("Flat").setEditable(false).build(),
            BosHearing.PEQReadConfResponse.newBuilder().setId(2).setName("Custom").setEditable(true).build())
        hold(PEQ_READ_STATE, BosHearing.PEQReadStateResponse.newBuilder().setEnabled(true).setCurrent(1).build())
        hold(MIMI_INFO, BosMimiRpc.InfoResponse.getDefaultInstance())
        hold("bos.hearing.hearing/mode_info", BosHearing.ModeInfo.newBuilder()
            .setAnc(BosHearing.ModeCapabilities.newBuilder().setPresetCount(3).setGainMax(10))
            .setAt(BosHearing.ModeCapabilities.newBuilder().setPresetCount(1).setGainMax(10)).build())
        hold(SIDETONE_READ, BosHearing.SidetoneState.newBuilder().setEnabled(false).setVolume(5).build())
        hold("bos.hearing.hearing/sidetone_info", BosHearing.SidetoneInfo.newBuilder().setVolumeMax(10).build())
        hold("bos.device.device/mode_info", BosDeviceInfoRpc.ModeInfoResponse.newBuilder()
            .setMode(BosDeviceInfoRpc.SystemMode.MODE_PAIR).setSinkStatus(BosDeviceInfoRpc.SinkStatus.STATUS_CONNECTED).build())
        hold(TIME_GET, BosDeviceInfoRpc.TimeResponse.getDefaultInstance())
        hold(CRUSHER_STATE, BosCrusher.CrusherResponse.newBuilder().setIsActive(false).setIntensity(5).build())
        hold("bos.crusher.crusher/config_get", BosCrusher.CrusherConfigResponse.newBuilder().setIntensityReadOnly(false).setMaxIntensity(10).build())
        // Each bud's sensor: on, not yet calibrated.
        hold("bos.imu_calibration.imu_calibration/info", BosCalibration.GetInfoResponse.newBuilder().addAllInfo(List(2) {
            BosCalibration.CalibrationInfo.newBuilder().setState(true).setCalibrated(false).setMode(BosCalibration.Mode.ONE_STEP_MODE).build()
        }).build())
        // Its firmware's sub-features, off until set.
        hold(FEATURE_INFO, *listOf("custom_eq" to BosFeatureRpc.FeatureType.DYNAMIC_PROTECTED, "quaroren" to BosFeatureRpc.FeatureType.DYNAMIC_PROTECTED,
            "remote_selfie" to BosFeatureRpc.FeatureType.FIXED, "spotify_one_touch" to BosFeatureRpc.FeatureType.FIXED, "find_me_tile" to BosFeatureRpc.FeatureType.FIXED).map { (id, type) ->
            BosFeatureRpc.GetInfoResponse.newBuilder().setFid("com.rentenia.$id").setName("com.rentenia.$id").setFtype(type).setEnabled(false).build()
        }.toTypedArray())
        hold(INSERTION_MODE, BosInsertion.ModeResponse.newBuilder().setMode(BosInsertion.Mode.INSERTION_MODE_AUTO).setState(BosInsertion.State.INSERTION_STATE_INSERTED).build())
        hold("bos.insertion.insertion/trigger_get", BosInsertion.InsertionTriggerResponse.newBuilder().setPlayPause(true).setTransparency(false).build())
        hold(SPATIAL_INFO, BosSpatialAudio.Info.newBuilder().setIsAvailable(true).setAudioSourceMode(BosSpatialAudio.AudioSourceMode.OFF).build())
        hold(LANGUAGE_INFO, BosLanguageRpc.LanguageInfoResponse.newBuilder().setLocale(locale("en-US"))
            .addAllLanguages(listOf("en-US", "de-DE", "fr-FR", "es-ES").map { locale(it) }).build())
        hold(LATENCY_GET, BosLowLatencyRpc.LowLatencyResponse.newBuilder().setMode(BosLowLatencyRpc.LowLatencyMode.MODE_NORMAL).build())
        // Its buttons: a control on each bud, its gestures and their actions, by default as below and none of the user's.
        val buttons = mapOf("click" to "ancat.toggle", "click2" to "device.eq_cycle", "hold" to "voice_control.start")
        val infoName = { n: String -> BosActionButtonRpc.InfoName.newBuilder().setName(n).build() }
        hold("bos.action_button.action_button/get_info_v2", BosActionButtonRpc.GetInfoV2Response.newBuilder()
            .addAllInfo(listOf("left", "right").map { BosActionButtonRpc.Info.newBuilder().setConfig(infoName(it)).build() })
            .addInfo(BosActionButtonRpc.Info.newBuilder().setControl(infoName(control)))
            .addAllInfo(buttons.keys.map { BosActionButtonRpc.Info.newBuilder().setGesture(infoName(it)).build() })
            .addAllInfo(buttons.values.map { BosActionButtonRpc.Info.newBuilder().setAction(infoName(it)).build() }).build())
        hold(GET_ACTION, *listOf("left", "right").flatMap { side -> buttons.flatMap { (gesture, action) ->
            val user = BosActionButtonRpc.GetActionResponse.newBuilder().setConfig(side).setEkg("$control.$gesture").setMapper(BosActionButtonRpc.MapperType.USER).build()
            listOf(user, user.toBuilder().setMapper(BosActionButtonRpc.MapperType.DEFAULT).addActions(BosActionButtonRpc.Action.newBuilder().setAction(action)).build())
        } }.toTypedArray())
        hold("bos.media.player/get_playback_info", BosMediaPlayerRpc.PlaybackInfo.newBuilder().setState(BosMediaPlayerRpc.PlaybackState.PLAYBACK_STATE_STOPPED).build())
        hold("bos.diagnostics.test_diagnostics/get_models", BosTestDiagnostics.Models.newBuilder().addAllModel(listOf(BosTestDiagnostics.Models.Model.MODEL_MEMORY_INFO,
            BosTestDiagnostics.Models.Model.MODEL_TASK_INFO, BosTestDiagnostics.Models.Model.MODEL_POOL_INFO, BosTestDiagnostics.Models.Model.MODEL_BOOT_COUNT)).build())
        // Its firmware's tasks (each with its stack's free bytes) and memory pools, as the diagnostics read them.
        hold(TASK_INFO, BosTestDiagnostics.TaskInfoResponse.newBuilder().setNumberOfTasks(4).addAllTaskInfo(listOf("rpc", "audio", "bluetooth", "idle").mapIndexed { i, task ->
            BosTestDiagnostics.TaskInfoResponse.TaskInfo.newBuilder().setTaskName(task).setTaskNumber(i + 1).setBasePriority(4 - i).setStackFreeHighBytes(256 * (i + 1))
                .setCurrentState(if (i == 0) BosTestDiagnostics.TaskInfoResponse.State.RUNNING else BosTestDiagnostics.TaskInfoResponse.State.BLOCKED).build()
        }).build())
        // Each bud's boot count: booted once, no crash.
        hold(BOOT_COUNT, *listOf(Gender.LEFT, Gender.RIGHT).map { BosTestDiagnostics.BootCountResponse.newBuilder().setGender(it).setBoots(1).build() }.toTypedArray())
        hold("bos.diagnostics.test_diagnostics/get_pool_info", BosTestDiagnostics.PoolInfoResponse.newBuilder().setType(BosTestDiagnostics.PoolReportType.POOLREPORTTYPE_COMPLETE)
            .addAllInfo(listOf(32 to 64, 256 to 16).map { (size, blocks) ->
                BosTestDiagnostics.PoolInfo.newBuilder().setBlockSize(size).setNumberOfBlocks(blocks).setOccupied(blocks / 4).setIdealSize(size).setPeak(blocks / 2).build()
            }).build())
        hold(VOICE_INFO, BosVoiceControlRpc.GetInfoResponse.newBuilder().setState(BosVoiceControlRpc.GetInfoResponse.State.OFF)
            .setMode(BosVoiceControlRpc.Mode.newBuilder().setVad(true).setGesture(true)).build())
    }

    /**
     * Its BLE advertisement as the config it plays: one manufacturer-specific structure (type 0xFF) with each id its config's BLE scan
     * names (company and model) in that id's place and its classic address where the config reads it; null for a config scanned by no
     * advertisement.
     */
    fun advertisement(): ByteArray? {
        val attributes = config?.bleConfig?.attributes?.takeIf { it.isNotEmpty() } ?: return null
        val field = { attribute: Any, name: String -> generateSequence<Class<*>>(attribute.javaClass) { it.superclass }
            .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }.apply { isAccessible = true }.get(attribute) }
        val placed = attributes.mapNotNull { attribute ->
            when (attribute) {
                is IdScanAttribute -> field(attribute, "modelIdDataRange") as DataRange to field(attribute, "modelIdData") as ByteArray
                is AdvertisementAddressScanAttribute -> field(attribute, "classicAddressRange") as DataRange to
                    address.split(':').map { it.toInt(16).toByte() }.toByteArray().let { lowBytes(it, field(attribute, "advertisementMacAddress") as AdvertisementMacAddress) }
                else -> null
            }
        }
        val data = ByteArray(placed.maxOf { it.first.last })
        placed.forEach { (range, bytes) -> bytes.copyInto(data, range.first, 0, range.last - range.first) }
        return byteArrayOf((data.size + 1).toByte(), 0xFF.toByte()) + data
    }

    /** The bytes of its [address] that it advertises: where the config's scan puts fixed high bytes in front (HIGH_BYTES), the ones after them. */
    private fun lowBytes(address: ByteArray, mac: AdvertisementMacAddress) =
        if (mac.type == AdvertisementMacAddressType.HIGH_BYTES) address.copyOfRange(mac.extraAddress.size, address.size) else address

    private fun locale(code: String) = BosLanguageRpc.LanguageLocale.newBuilder().setCode(code).build()

    /** A bud's 16-byte id, from its address and side. */
    private fun did(bud: String): ByteString = UUID.nameUUIDFromBytes(bud.toByteArray()).let {
        ByteString.copyFrom(ByteBuffer.allocate(16).putLong(it.mostSignificantBits).putLong(it.leastSignificantBits).array())
    }

    init {
        // Its multipoint, where its config lists it: a firmware feature of its own, off until set (the one its RACE multipoint answers read).
        if (config?.getFeature(FeatureType.MULTIPOINT) != null) hold(FEATURE_INFO, *(held[FEATURE_INFO].orEmpty() + BosFeatureRpc.GetInfoResponse.newBuilder()
            .setFid(ExtendedFeatureType.MULTIPOINT.id).setName(ExtendedFeatureType.MULTIPOINT.name).setFtype(BosFeatureRpc.FeatureType.FIXED).build()).toTypedArray())
    }

    /** What the chip answers on the RACE link, per command id: the values after the success status. */
    val race = ConcurrentHashMap<Int, ByteArray>().apply {
        put(LorvevelCommonMgr.ID_READ_CHIP_NAME, (config?.model?.chipset?.name?.takeIf { it.startsWith("AB") } ?: "AB1562").toByteArray())
        put(LorvevelCommonMgr.ID_GET_DEVICE_TYPE, byteArrayOf(1, 0))
        // Its NVDM layout (the AB1565/AB1568 family reads it before the device type): the newer one.
        put(LorvevelCommonMgr.ID_GET_NVDM_VERSION, byteArrayOf(2))
        // The TWS state the AB159x family's control reads on connect: its device state (RACE 3284: the agent's channel, 1 left or 2
        // right as AudioChannel numbers them, the side of the agent's device info it holds) and its partner (3328: role 5 there).
        put(3284, byteArrayOf(if ((held[DEV_INFO]?.first() as BosDeviceInfoRpc.DevInfoResponse).gender == Gender.RIGHT) 2 else 1))
        put(3328, byteArrayOf(0, 5, 0))
    }

    /** Its chip's noise control on the RACE link ([RaceNoiseControl]), from the hearing modes its RPC answers hold. */
    private val noiseControl = RaceNoiseControl(config, { held[MODE_READ]?.last() as BosHearing.ModeState }, { held["bos.hearing.hearing/mode_info"]?.last() as BosHearing.ModeInfo }) { hold(MODE_READ, it) }

    /**
     * The answer to one RACE command packet: the values held for its id, else its answer to a broadcast command ([answerBroadcast]),
     * followed by the module's reports, else none.
     */
    fun answerRace(packet: ByteArray): ByteArray? {
        answerName(packet)?.let { return it }
        noiseControl.answer(packet)?.let { return it }
        answerIndication(packet)?.let { return it }
        answerQueuedFwRead(packet)?.let { return it }
        answerRelayedRead(packet)?.let { return it }
        answerKeyMap(packet)?.let { return it }
        if (packet.size < 6 || packet[0] != LorvevelCommonMgr.CHANNEL || packet[1] != LorvevelCommonMgr.TYPE_CMD) return null
        answerRole(packet, partner = false)?.let { return it }
        val id = (packet[4].toInt() and 0xFF) or ((packet[5].toInt() and 0xFF) shl 8)
        customStateFrame(id, packet)?.let { return it }
        customBatteryFrames(id, packet)?.let { return it }
        answerRaceValues(id, packet)?.let { return it }
        lastUpdateFrame(id, packet)?.let { return it }
        answerCustomModules(id, packet)?.let { return it }
        val (values, reports) = race[id]?.let { it to emptyList<ByteArray>() } ?: answerBroadcast(id, packet.copyOfRange(6, packet.size))
            ?: answerImage(id, packet.copyOfRange(6, packet.size))?.let { it to emptyList<ByteArray>() }
            ?: answerCustom(id, packet.copyOfRange(6, packet.size))?.let { it to emptyList<ByteArray>() }
            ?: answerPeq(id, packet.copyOfRange(6, packet.size))?.let { it to emptyList<ByteArray>() } ?: return null
        val length = 3 + values.size
        return reports.fold(byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_RSP, length.toByte(), (length shr 8).toByte(), packet[4], packet[5], 0) + values) { out, report -> out + report }
    }

    /** Its firmware update over the RACE link: the image announced (its size and CRC) and how many of its bytes came, in order. */
    private var raceImage = ByteArray(0)
    private var raceImageCrc = 0
    private var raceImageHeld = 0

    /**
     * Its answer (values after the status) to a firmware-update command of the chip vendor's manager (FotaMgrBase's ids), null for
     * none: a start announcing an image (size, CRC) keeps it (a new one starts empty) and names the offset it goes on from; a part at
     * that offset is kept and the offset after it named (a part past the image's end is refused, unanswered); at the commit it runs a
     * complete image whose CRC is the announced one, reporting the version the image names since (another's commit is refused, unanswered).
     */
    @Synchronized
    private fun answerImage(id: Int, fields: ByteArray): ByteArray? = when (id) {
        FotaMgrBase.RACE_IMAGE_START -> {
            val size = OTAProtocolInquireAndAnalyze.readIntLe(fields, 0)
            val crc = OTAProtocolInquireAndAnalyze.readIntLe(fields, 4)
            if (size != raceImage.size || crc != raceImageCrc) {
                raceImage = ByteArray(size)
                raceImageCrc = crc
                raceImageHeld = 0
            }
            OTAProtocolInquireAndAnalyze.intLe(raceImageHeld)
        }
        FotaMgrBase.RACE_IMAGE_WRITE -> {
            val offset = OTAProtocolInquireAndAnalyze.readIntLe(fields, 0)
            val end = offset + fields.size - 4
            if (end > raceImage.size) null
            else {
                // A part where the held bytes end is kept; another (sent again, or after a gap) leaves them as they are.
                if (offset == raceImageHeld) {
                    fields.copyInto(raceImage, offset, 4)
                    raceImageHeld = end
                }
                OTAProtocolInquireAndAnalyze.intLe(raceImageHeld)
            }
        }
        FotaMgrBase.RACE_IMAGE_COMMIT -> if (raceImage.isEmpty() || raceImageHeld < raceImage.size || CRC32().apply { update(raceImage) }.value.toInt() != raceImageCrc) null else ByteArray(0).also {
            Regex("\\d+(\\.\\d+)+").find(String(raceImage, Charsets.ISO_8859_1))?.let { version ->
                hold(DEV_INFO, *held[DEV_INFO].orEmpty().map { (it as BosDeviceInfoRpc.DevInfoResponse).toBuilder().setFwver(version.value).build() }.toTypedArray())
            }
            raceImage = ByteArray(0)
            raceImageHeld = 0
        }
        else -> null
    }

    /**
     * Its whole answer to an NV-key read of its last firmware update's state (0x0A00, key 0x3A00 and the value's length, 1, as
     * LorvevelFotaProvider.checkLastFotaStatus reads it), null for another command or where its config lists no such check: the key's
     * one byte, 0 when no image it took is left unrun, else 1 (an image announced over RACE and not yet run at a commit).
     */
    private fun lastUpdateFrame(id: Int, packet: ByteArray): ByteArray? {
        if (id != 0x0A00 || !packet.copyOfRange(6, packet.size).contentEquals(byteArrayOf(0, 0x3A, 1, 0))) return null
        if (config != null && config.getFeature(FeatureType.LAST_FOTA_STATUS_CHECK) == null) return null
        val state = synchronized(this) { if (raceImage.isEmpty()) 0 else 1 }
        return byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_RSP, 4, 0, packet[4], packet[5], 0, state.toByte())
    }

    /** The multipoint module of the AB1568 family's RACE command (RaceCommand's multipointStateId1568Payload). */
    private val multipointModule = byteArrayOf(6, 0)

    /**
     * Its answer (values after the status) to a command of the SDK's own RACE providers, null for none: the AB1568 family's multipoint
     * (RaceCommand's 0x0E00 sets the module 06 00, 0x0E01 reads the module and its state), kept as the feature state its RPC reads
     * ([effects]' feature set). Another module is refused, unanswered.
     */
    private fun answerCustom(id: Int, fields: ByteArray): ByteArray? = when (id) {
        0x0E00 -> if (fields.size == 3 && fields[0] == multipointModule[0] && fields[1] == multipointModule[1]) ByteArray(0).also {
            effects.getValue("bos.feature.feature/set_state")(BosFeatureRpc.SetStateRequest.newBuilder().setFid(ExtendedFeatureType.MULTIPOINT.id).setEnable(fields[2] != 0.toByte()).build())
        } else null
        0x0E01 -> if (!fields.contentEquals(multipointModule)) null
            else multipointModule + (if (held[FEATURE_INFO].orEmpty().any { it is BosFeatureRpc.GetInfoResponse && it.fid == ExtendedFeatureType.MULTIPOINT.id && it.enabled }) 1 else 0).toByte()
        0x0301 -> if (!fields.contentEquals(byteArrayOf(0))) null else deviceInformation(fields)
        0x0600 -> if (fields.size != 1 || !custom(FeatureType.MULTIPOINT)) null else ByteArray(0).also {
            effects.getValue("bos.feature.feature/set_state")(BosFeatureRpc.SetStateRequest.newBuilder().setFid(ExtendedFeatureType.MULTIPOINT.id).setEnable(fields[0] != 0.toByte()).build())
        }
        0x0E09 -> if (fields.size != 1 || !custom(FeatureType.SIDE_TONE)) null else ByteArray(0).also {
            effects.getValue("bos.hearing.hearing/sidetone_configure")(BosHearing.SidetoneConfigure.newBuilder().setEnabled(fields[0] != 0.toByte()).build())
        }
        // One of these relayed to the partner (peer 05 FF, then its command): the partner's whole answer after the status.
        0x0D01 -> if (fields.size < 8 || fields[2] != LorvevelCommonMgr.CHANNEL || fields[3] != LorvevelCommonMgr.TYPE_CMD) null else fields.copyOfRange(2, fields.size).let { inner ->
            val innerId = (inner[4].toInt() and 0xFF) or ((inner[5].toInt() and 0xFF) shl 8)
            customStateFrame(innerId, inner) ?: answerRaceValues(innerId, inner) ?: answerCustom(innerId, inner.copyOfRange(6, inner.size))?.let { values ->
                byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_RSP, (3 + values.size).toByte(), ((3 + values.size) shr 8).toByte(), inner[4], inner[5], 0) + values
            }
        }
        else -> null
    }

    /** Whether its config runs [type] over the SDK's custom RACE commands (its own ids: multipoint 06, side tone 0E 09-0C). */
    private fun custom(type: FeatureType) = config?.getFeature(type)?.serviceType == FeatureServiceType.LORVEVEL_RACE_CUSTOM

    /**
     * Its whole answer to a custom RACE read with no payload, null for another command: the state (1 on) in the one byte after the id,
     * as LorvevelCustomMultipointRequestProvider and RaceSideToneRequestProvider read it: multipoint (RaceCommand's multipointStateId)
     * from the feature state its RPC reads, side tone (getSideToneStateId) from the side tone its RPC reads. A headset whose config
     * has no such custom feature leaves it unanswered.
     */
    private fun customStateFrame(id: Int, packet: ByteArray): ByteArray? = when {
        packet.size != 6 -> null
        id == 0x0601 && custom(FeatureType.MULTIPOINT) ->
            held[FEATURE_INFO].orEmpty().any { it is BosFeatureRpc.GetInfoResponse && it.fid == ExtendedFeatureType.MULTIPOINT.id && it.enabled }
        id == 0x0E0A && custom(FeatureType.SIDE_TONE) -> (held[SIDETONE_READ]?.last() as BosHearing.SidetoneState?)?.enabled == true
        else -> null
    }?.let { on -> byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_RSP, 3, 0, packet[4], packet[5], (if (on) 1 else 0).toByte()) }

    /**
     * Its whole answer to the SDK's custom battery read (RaceCommand's batteryStatusId 01 04, payload 00), the agent's or relayed to the
     * partner (0x0D01: peer 05 FF, then the read), null for another command or where its config runs no custom device information: the
     * acknowledgement, then the notification LorvevelCustomDeviceRequestProvider reads (the id, the status, the payload, then the bud's
     * level from the battery it holds for the side of that bud's device info); a relayed one's after the relay id and the peer.
     */
    private fun customBatteryFrames(id: Int, packet: ByteArray): ByteArray? {
        val relayed = id == 0x0D01 && packet.size == 15 && packet[8] == LorvevelCommonMgr.CHANNEL && packet[9] == LorvevelCommonMgr.TYPE_CMD
        val read = if (relayed) packet.copyOfRange(8, packet.size) else packet
        if (read.size != 7 || read[4] != 0x01.toByte() || read[5] != 0x04.toByte() || read[6] != 0.toByte() || config != null && !custom(FeatureType.DEVICE_INFO)) return null
        val bud = held[DEV_INFO]?.getOrNull(if (relayed) 1 else 0) as BosDeviceInfoRpc.DevInfoResponse? ?: return null
        val level = (held[BATT_INFO]?.last() as BosDeviceInfoRpc.BattInfoResponse?)?.battinfoList?.firstOrNull { it.gender == bud.gender }?.level ?: return null
        val note = byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_IND, 5, 0, read[4], read[5], 0, read[6], level.toByte())
        val shown = if (!relayed) note else byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_IND, (4 + note.size).toByte(), 0, packet[4], packet[5], packet[6], packet[7]) + note
        return byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_RSP, 3, 0, packet[4], packet[5], 0) + shown
    }

    /**
     * Its device information (RaceCommand's deviceId, payload 00) in the order LorvevelCustomDeviceRequestProvider's parser hands its
     * strings to DeviceInfo: the payload, then its chip name, the agent's side, its manufacturer, its model, its firmware, SDK and
     * hardware versions and its serial, each ending in a zero; from the agent's device info it holds.
     */
    private fun deviceInformation(fields: ByteArray): ByteArray {
        val agent = held[DEV_INFO].orEmpty().first() as BosDeviceInfoRpc.DevInfoResponse
        return listOf(String(race.getValue(LorvevelCommonMgr.ID_READ_CHIP_NAME)), agent.gender.name.lowercase(), agent.manufacturer, agent.model, agent.fwver, agent.sdkver, agent.hwver, agent.sn)
            .fold(fields) { out, text -> out + text.toByteArray() + 0.toByte() }
    }

    /** The NV keys that hold a bud's roles, as the AB158x family's device information reads them: its link roles (F202, F203) and its audio role (F500). */
    private val roleKeys = listOf(0xF202, 0xF203, 0xF500)

    /**
     * Its answer to a RACE command that its chip answers with an indication (packet type 0x5C, as the AB158x family's MMI stages send
     * them), null for another: a bud's firmware information (RACE 7175 with the bud's role id: its firmware version, manufacturer and
     * model from the device info it holds for that bud, each ending in a zero), a bud's battery (RACE 3286 with its role id, answered
     * as a response: its level from the battery it holds for that side) and a read of a bud's role keys relayed to the partner (RACE
     * 3329: the partner's role and id, then the read; answered with them and the partner's answer, [answerRole]).
     */
    private fun answerIndication(packet: ByteArray): ByteArray? {
        if (packet.size < 6 || packet[0] != LorvevelCommonMgr.CHANNEL || packet[1] != (LorvevelCommonMgr.TYPE_IND - 1).toByte()) return null
        val id = (packet[4].toInt() and 0xFF) or ((packet[5].toInt() and 0xFF) shl 8)
        val fields = packet.copyOfRange(6, packet.size)
        val bud = fields.singleOrNull()?.toInt()?.let { held[DEV_INFO]?.getOrNull(it) as BosDeviceInfoRpc.DevInfoResponse? }
        val payload = when {
            id == 7175 && bud != null -> listOf(bud.fwver, bud.manufacturer, bud.model).fold(byteArrayOf(0)) { out, text -> out + text.toByteArray() + 0.toByte() }
            id == 3286 && bud != null -> (held[BATT_INFO]?.last() as BosDeviceInfoRpc.BattInfoResponse?)?.battinfoList?.firstOrNull { it.gender == bud.gender }?.let { byteArrayOf(0, it.level.toByte()) }
            id == 3329 && fields.size >= 8 -> answerRole(fields.copyOfRange(2, fields.size), partner = true)?.let { fields.copyOfRange(0, 2) + it }
            else -> null
        } ?: return null
        val type = if (id == 3286) LorvevelCommonMgr.TYPE_RSP else LorvevelCommonMgr.TYPE_IND
        return byteArrayOf(LorvevelCommonMgr.CHANNEL, type, (2 + payload.size).toByte(), ((2 + payload.size) shr 8).toByte(), packet[4], packet[5]) + payload
    }

    /**
     * Its answer to a bud's firmware-information read as the AB1562 family's queued MMI manager sends it (RACE 7175 with the bud's role
     * id, a command awaiting its answer: type 0x5A), null for another: the indication [answerIndication] gives the same read sent as 0x5C.
     */
    private fun answerQueuedFwRead(packet: ByteArray): ByteArray? {
        if (packet.size != 7 || packet[1] != LorvevelCommonMgr.TYPE_CMD || packet[4] != 0x07.toByte() || packet[5] != 0x1C.toByte()) return null
        return answerIndication(packet.copyOf().also { it[1] = (LorvevelCommonMgr.TYPE_IND - 1).toByte() })
    }

    /**
     * Its answer to a read relayed to the partner as the AB1562 family's queued MMI manager sends it (RACE 3329 as 0x5A: the partner's
     * role and id, then the read, itself a command awaiting its answer), null for another: an indication with them and the partner's
     * own answer, from what it holds for the partner: its firmware information ([answerQueuedFwRead], 7175 with its role id), one of its
     * role keys ([answerRole]) or its partner list (3328: the agent there, as the agent's names the partner).
     */
    private fun answerRelayedRead(packet: ByteArray): ByteArray? {
        if (packet.size < 14 || packet[1] != LorvevelCommonMgr.TYPE_CMD || packet[4] != 0x01.toByte() || packet[5] != 0x0D.toByte()) return null
        val inner = packet.copyOfRange(8, packet.size)
        val partnerList = race[3328]?.takeIf { inner.size == 6 && inner[4] == 0.toByte() && inner[5] == 0x0D.toByte() }
            ?.let { byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_RSP, (3 + it.size).toByte(), 0, inner[4], inner[5], 0) + it }
        val answer = answerQueuedFwRead(inner) ?: answerRole(inner, partner = true) ?: partnerList ?: return null
        return byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_IND, (4 + answer.size).toByte(), ((4 + answer.size) shr 8).toByte(), packet[4], packet[5], packet[6], packet[7]) + answer
    }

    /**
     * Each bud's key map (0 the agent, 1 the partner) as the AB1562 control's gestures number it (KeyGestureToLorvevelActionMapper):
     * the gestures of the bud's side (its device info's; odd ids left, even right: click 1/2, double click 3/4, hold 5/6, triple click
     * 7/8), each with the action it runs (RaceActionToCommandMapper's ids): at first click play/pause (8), double click volume down (2)
     * on the left and up (1) on the right, hold previous (7) on the left and next (6) on the right, triple click none (0).
     */
    private val keyMaps = List(2) { bud ->
        val left = (held[DEV_INFO]?.getOrNull(bud) as BosDeviceInfoRpc.DevInfoResponse?)?.gender != Gender.RIGHT
        val first = if (left) 1 else 2
        linkedMapOf(first to 8, first + 2 to (if (left) 2 else 1), first + 4 to (if (left) 7 else 6), first + 6 to 0)
    }

    /**
     * Its whole answer to a key map command of the AB1562 control's gestures where its config runs its UI over RACE, the agent's or
     * relayed to the partner (RACE 3329 as 0x5A: the partner's role and id, then the command; answered by an indication with them
     * and the partner's answer), null for another: a read (RACE 2571) gets an indication with the bud's key map ([keyMaps]: each
     * gesture id, then its action, little-endian); a write of its key map's NV key (RACE 2561, F2EF, then such entries) keeps the
     * actions of the bud's own gestures (another's are the other bud's, left as they are); its reload (RACE 2569, F2EF) is acknowledged.
     */
    private fun answerKeyMap(packet: ByteArray): ByteArray? {
        if (packet.size < 6 || packet[1] != LorvevelCommonMgr.TYPE_CMD || config != null && config.getFeature(FeatureType.UI)?.isLorvevelFeature != true) return null
        val relayed = packet[4] == 0x01.toByte() && packet[5] == 0x0D.toByte()
        val command = if (relayed) packet.copyOfRange(8, packet.size) else packet
        if (command.size < 6 || command[0] != LorvevelCommonMgr.CHANNEL || command[1] != LorvevelCommonMgr.TYPE_CMD) return null
        val keyMap = keyMaps[if (relayed) 1 else 0]
        val id = (command[4].toInt() and 0xFF) or ((command[5].toInt() and 0xFF) shl 8)
        val fields = command.copyOfRange(6, command.size)
        val key = byteArrayOf(0xEF.toByte(), 0xF2.toByte())
        val frame = { type: Byte, body: ByteArray -> byteArrayOf(LorvevelCommonMgr.CHANNEL, type, (body.size + 2).toByte(), ((body.size + 2) shr 8).toByte(), command[4], command[5]) + body }
        val answer = when {
            id == 2571 && fields.isEmpty() -> synchronized(keyMap) {
                frame(LorvevelCommonMgr.TYPE_IND, byteArrayOf(0) + keyMap.flatMap { (gesture, action) -> listOf(gesture.toByte(), action.toByte(), (action shr 8).toByte()) })
            }
            id == 2561 && fields.size % 3 == 2 && fields.copyOf(2).contentEquals(key) -> frame(LorvevelCommonMgr.TYPE_RSP, byteArrayOf(0)).also {
                synchronized(keyMap) {
                    for (i in 2 until fields.size step 3) {
                        val gesture = fields[i].toInt() and 0xFF
                        if (gesture in keyMap) keyMap[gesture] = (fields[i + 1].toInt() and 0xFF) or ((fields[i + 2].toInt() and 0xFF) shl 8)
                    }
                }
            }
            id == 2569 && fields.contentEquals(key) -> frame(LorvevelCommonMgr.TYPE_RSP, byteArrayOf(0))
            else -> null
        } ?: return null
        return if (!relayed) answer
            else byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_IND, (4 + answer.size).toByte(), ((4 + answer.size) shr 8).toByte(), packet[4], packet[5], packet[6], packet[7]) + answer
    }

    /**
     * Its whole answer to an NV-key read (0x0A00) of one of a bud's role keys ([roleKeys]): the bud's role id (0 the agent, 1 the partner)
     * after the status, for its audio role (F500) the channel it plays (AudioChannel's value: 1 left, 2 right, from the side the bud's
     * device info holds); null for another command.
     */
    private fun answerRole(packet: ByteArray, partner: Boolean): ByteArray? {
        if (packet.size != 8 || packet[1] != LorvevelCommonMgr.TYPE_CMD || packet[4] != 0.toByte() || packet[5] != 0x0A.toByte()) return null
        val key = (packet[6].toInt() and 0xFF) or ((packet[7].toInt() and 0xFF) shl 8)
        if (key !in roleKeys) return null
        val value = if (key == 0xF500) (if ((held[DEV_INFO]?.getOrNull(if (partner) 1 else 0) as BosDeviceInfoRpc.DevInfoResponse?)?.gender == Gender.RIGHT) 2 else 1) else if (partner) 1 else 0
        return byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_RSP, 4, 0, packet[4], packet[5], 0, value.toByte())
    }

    /**
     * Its whole answer to a write of its name (RACE 0x0A01 with the name's UTF-8 bytes, at most 30, as the chip vendor's name stage
     * sends it), direct or relayed to the partner (RACE 3329, sent as 0x5C or, by the AB1562 family's queued manager, as 0x5A: the
     * partner's role and id, then the write; answered by an indication with them and the partner's answer): the name kept as the one
     * its RPC name read answers, one it can't take (none, or over 30 bytes) refused with status 1; null for another packet (bytes that
     * are no such name: an NV key's id and content).
     */
    private fun answerName(packet: ByteArray): ByteArray? {
        if (packet.size >= 14 && (packet[1] == LorvevelCommonMgr.TYPE_CMD || packet[1] == (LorvevelCommonMgr.TYPE_IND - 1).toByte()) && packet[4] == 0x01.toByte() && packet[5] == 0x0D.toByte()) {
            return answerName(packet.copyOfRange(8, packet.size))?.let { inner ->
                byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_IND, (4 + inner.size).toByte(), ((4 + inner.size) shr 8).toByte(), packet[4], packet[5], packet[6], packet[7]) + inner
            }
        }
        if (packet.size < 6 || packet[1] != LorvevelCommonMgr.TYPE_CMD || packet[4] != 0x01.toByte() || packet[5] != 0x0A.toByte()) return null
        val bytes = packet.copyOfRange(6, packet.size)
        val name = String(bytes, Charsets.UTF_8).takeIf { it.toByteArray(Charsets.UTF_8).contentEquals(bytes) && it.none(Char::isISOControl) } ?: return null
        val taken = name.isNotEmpty() && bytes.size <= 30
        if (taken) hold(DEVICE_NAME_GET, BosBluetooth.AdvNameResponse.newBuilder().setName(name).build())
        return byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_RSP, 3, 0, packet[4], packet[5], if (taken) 0 else 1)
    }

    /** Its EQ sets (PEQ groups): as many as its config's EQ names (one where it names none), and the running one (0: EQ off). */
    private val peqSets = config?.features?.flatMap { it.attributes.orEmpty() }?.filterIsInstance<EqPresetNamesAttribute>()?.firstOrNull()?.presetNames?.size ?: 1
    @Volatile private var peqRunning = 1

    /**
     * Its answer (values after the status) to an NV-key read (0x0A00: the key's id) or write (0x0A01: the key's id, its content) of its
     * PEQ keys, in either chip family's ids (LorvevelManagerImpl's: PEQ key 62003 or 58369, its first byte the number of sets; index key
     * 62048 or 58384, the running set): a read answers the key's content; a write of the index key to a set it has (or 0) is kept.
     * Another write, or another key, is refused, unanswered.
     */
    private fun answerPeq(id: Int, fields: ByteArray): ByteArray? {
        val key = if (fields.size >= 2) (fields[0].toInt() and 0xFF) or ((fields[1].toInt() and 0xFF) shl 8) else return null
        return when {
            id == 0x0A00 && fields.size == 2 && (key == 62003 || key == 58369) -> byteArrayOf(peqSets.toByte())
            id == 0x0A00 && fields.size == 2 && (key == 62048 || key == 58384) -> byteArrayOf(peqRunning.toByte())
            id == 0x0A01 && fields.size == 3 && (key == 62048 || key == 58384) && (fields[2].toInt() and 0xFF) <= peqSets ->
                ByteArray(0).also { peqRunning = fields[2].toInt() and 0xFF }
            else -> null
        }
    }

    /** A broadcast source the headset hears: its address, name, broadcast code (null: not encrypted) and its subgroups' indices. */
    data class Broadcast(val address: String, val name: String, val code: String?, val subgroups: List<Int>)

    /** The broadcast sources it hears: an encrypted one with two subgroups, an open one with one. */
    val broadcasts = CopyOnWriteArrayList(listOf(Broadcast("C0:FF:EE:00:00:01", "Gate 12", "1234", listOf(1, 2)), Broadcast("C0:FF:EE:00:00:02", "Lounge", null, listOf(1))))

    /** The broadcast it is synced to and the subgroup it plays, or null. */
    @Volatile var activeBroadcast: Pair<Broadcast, Int>? = null
    @Volatile private var selectedBroadcast: Broadcast? = null
    @Volatile private var broadcastCode = ByteArray(16)

    /**
     * Its answer (values after the status) to an LE audio broadcast command (the ids of CommandBuilder2.COMMAND_IDS, its fields in
     * order) and the module's reports that follow it (RACE notifications 0x2200-0x2203 as the vendor control reads them): a scan reports
     * each source, then its end; a select keeps the source and reports its subgroups; the code is kept; a play by index syncs to that
     * subgroup (BIG sync) when the code matches the source's (else the BIS ends with reason 1, not authorised); a stop ends it (reason 0).
     * A BIS state query is followed by its BIG sync report while it plays a subgroup, as the SDK's observer of the active broadcast reads it.
     */
    private fun answerBroadcast(id: Int, fields: ByteArray): Pair<ByteArray, List<ByteArray>>? {
        val report = { raceId: Int, values: ByteArray -> byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_IND, (values.size + 2).toByte(), 0, raceId.toByte(), (raceId shr 8).toByte()) + values }
        val wireAddress = { address: String -> address.split(':').map { it.toInt(16).toByte() }.reversed().toByteArray() }
        val source = { status: Int, b: Broadcast? ->
            val data = b?.let { byteArrayOf(4, 0x16, 0x56, 0x18, (if (it.code != null) 1 else 0).toByte(), (it.name.length + 1).toByte(), 0x30) + it.name.toByteArray() } ?: ByteArray(0)
            report(0x2200, byteArrayOf(status.toByte(), 0) + (b?.let { wireAddress(it.address) } ?: ByteArray(6)) + byteArrayOf(0, -50, data.size.toByte()) + data)
        }
        return when (id) {
            CommandBuilder2.COMMAND_IDS["LEAUDIO_SCAN_BROADCAST_SOURCE"] -> ByteArray(0) to
                if (fields.firstOrNull() == 0.toByte()) emptyList() else broadcasts.map { source(0, it) } + source(1, null)
            CommandBuilder2.COMMAND_IDS["LEAUDIO_SELECT_BROADCAST_SOURCE"] -> {
                val selected = broadcasts.firstOrNull { wireAddress(it.address).contentEquals(fields.copyOfRange(0, 6)) }.also { selectedBroadcast = it }
                // Each subgroup: its index, codec id (LC3), no codec configuration, one BIS.
                ByteArray(0) to listOfNotNull(selected?.let { b ->
                    report(0x2201, byteArrayOf(0, b.subgroups.size.toByte()) + b.subgroups.fold(ByteArray(0)) { out, i -> out + byteArrayOf(i.toByte(), 6, 0, 0, 0, 0, 0, 1, 1, i.toByte(), 0) })
                })
            }
            CommandBuilder2.COMMAND_IDS["LEAUDIO_SET_BROADCAST_CODE"] -> ByteArray(0) to emptyList<ByteArray>().also { broadcastCode = fields.copyOf(16) }
            CommandBuilder2.COMMAND_IDS["LEAUDIO_PLAY_BIS_BY_INDEX"] -> {
                val subgroup = fields.firstOrNull()?.toInt() ?: 0
                ByteArray(0) to listOfNotNull(selectedBroadcast?.let { b ->
                    if (b.code != null && !b.code.toByteArray().copyOf(16).contentEquals(broadcastCode)) report(0x2203, byteArrayOf(1))
                    else report(0x2202, byteArrayOf(0, subgroup.toByte())).also { activeBroadcast = b to subgroup }
                })
            }
            CommandBuilder2.COMMAND_IDS["LEAUDIO_STOP_BIS"] -> ByteArray(0) to listOf(report(0x2203, byteArrayOf(0))).also { activeBroadcast = null }
            CommandBuilder2.COMMAND_IDS["LEAUDIO_GET_BIS_STATE"] -> byteArrayOf(if (activeBroadcast != null) 1 else 0) to listOfNotNull(activeBroadcast?.let { report(0x2202, byteArrayOf(0, it.second.toByte())) })
            else -> null
        }
    }

    /**
     * What it holds for its AT commands (the BOS_AT framing), per setting: its name, auto-mute (off, unmuted, its timer at 4, its sound
     * icon on), head gestures (off, each gesture's action and switch), the volume gesture and single-side mode (off), transparency on
     * pause and on calls (off) and 3D sound (off).
     */
    val atSettings = ConcurrentHashMap(mapOf("name" to name, "automute" to "off", "mute" to "unmuted", "mute_timer" to "4", "sound" to "on", "head" to "off",
        "nod" to "telephony.take: off", "shake" to "telephony.reject: off", "look_up" to "media.next: off", "volumegesture" to "disable", "single_side_mode" to "disabled",
        "atonpause" to "off", "atoncall" to "off", "dirac" to "off"))

    /** Each AT command the headset got, in order. */
    val atAsked = CopyOnWriteArrayList<String>()

    /**
     * The answer to one AT command (its text without CR LF): what it holds for a read (its device info, battery and ids
     * as over RPC), OK for a setting it keeps, the other features' answers ([answerAtFeature]), else ERROR.
     */
    fun answerAt(command: String): String {
        atAsked += command
        val info = held[DEV_INFO]?.first() as BosDeviceInfoRpc.DevInfoResponse
        val (name, value) = command.removePrefix("AT.").split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val args = value.split(',')
        val gesture = Regex("(\\w+):([\\w.]+),(on|off)").matchEntire(value)?.groupValues?.takeIf { it[1] in HEAD_GESTURES && it[2] in GESTURE_ACTIONS }
        val keep = { key: String, setting: String -> "OK".also { atSettings[key] = setting } }
        return when {
            name == "DEVINFO?" -> "AT.DEVINFO:\r\ntype: ${info.type}\r\nmodel: ${atSettings["name"]}\r\nfwv: ${info.fwver}\r\nhwv: ${info.hwver}\r\nswv: ${info.sdkver}\r\nsn: ${info.sn}\r\ngender: 2\r\nOK"
            name == "SYSINFO" && value == "battery" -> (held[BATT_INFO]?.last() as BosDeviceInfoRpc.BattInfoResponse).battinfoList
                .joinToString(", ", "AT.SYSINFO: ", "\r\nOK") { "${if (it.gender == Gender.UNSPECIFIED) "local" else it.gender.name.lowercase()}: ${it.level}" }
            name == "IDAM" && value in listOf("did", "peer_did") -> "AT.IDAM: $value,${UUID.nameUUIDFromBytes("$address/${if (value == "did") Gender.LEFT else Gender.RIGHT}".toByteArray())}\r\nOK"
            name == "BLUETOOTH" && value == "advcachedname" -> "${atSettings["name"]}\r\nOK"
            name == "BLUETOOTH" && args.size == 2 && args[0] == "advcustomname" -> keep("name", args[1])
            // It holds no phones of its own (the phone's host does), so there is none to forget.
            name == "BLUETOOTH" && value == "pdlreset" -> "OK"
            name == "FACTORY_RESET" && value == "default" -> "OK".also { factoryReset() }
            name == "AUTOMUTE?" -> "AT.AUTOMUTE: ${atSettings["automute"]}, ${atSettings["mute"]}, mute_timer:${atSettings["mute_timer"]}, sound:${atSettings["sound"]}\r\nOK"
            name == "AUTOMUTE" && value in listOf("on", "off") -> keep("automute", value)
            name == "AUTOMUTE" && value in listOf("mute", "unmute") -> keep("mute", value + "d")
            name == "AUTOMUTE" && args.size == 2 && args[0] in listOf("mute_timer", "sound") -> keep(args[0], args[1])
            name == "UIGESTURE?" -> (listOf("AT.UIGESTURE:", "head", "head: ${atSettings["head"]}") + HEAD_GESTURES.map { "$it: ${atSettings[it]}" } + "OK").joinToString("\r\n")
            name == "UIGESTURE" && value == "head" -> "${atSettings["head"]}\r\nOK"
            name == "UIGESTURE" && args.size == 2 && args[0] == "head" -> keep("head", args[1])
            name == "UIGESTURE" && gesture != null -> keep(gesture[1], "${gesture[2]}: ${gesture[3]}")
            name == "VOLUMEGESTURE?" -> "AT.VOLUMEGESTURE: ${atSettings["volumegesture"]}\r\nOK"
            name == "VOLUMEGESTURE" -> keep("volumegesture", value)
            name == "UI" && value == "single_side_mode,state" -> "AT.UI: single_side_mode, ${atSettings["single_side_mode"]}\r\nOK"
            name == "UI" && args.size == 2 && args[0] == "single_side_mode" -> keep("single_side_mode", args[1] + "d")
            else -> answerAtFeature(name, args) ?: answerAtControl(name, args) ?: answerAtDevice(name, args) ?: "ERROR"
        }
    }

    /**
     * The answer to an AT command of the features the ones above leave (the Grind's and Breggz's AUDIO, UI buttons, IMU, UIVOICE,
     * UILANGUAGE, TIME, MIMI, DIRAC and LATENCY), from what it holds, the RPC answers' state where they have one; null for a command it
     * doesn't take. It keeps: the hearing mode (ANC or transparency on, its gain 0-100 of the transparency's range) and transparency on
     * pause and on calls; its buttons (sides, keys, gestures and actions, as over RPC) and each one's actions per side and key.gesture (the
     * user's, the default ones, those in use), taking its presses' notifications on and off; the motion sensors'
     * calibration (a start's event follows its OK: success, or error with a sensor off); voice control's state and mode, and its stream (a
     * start over the link its config's primary connection is, as the SDK names it, has it stream while voice control is on, a stop ends
     * it: [voice] tells the AT links); the prompt language;
     * the time; personal sound's state, intensity, user (a clear deletes the profile) and preset (its id and payload); 3D sound and gaming
     * mode. It refuses a feature its config doesn't list, a voice stream over another link or with voice control off, a language it has no
     * prompts in, a time or a gain it can't take, a preset payload that isn't Base64 and a permanent gaming mode its config doesn't offer.
     * Personal sound, 3D sound and gaming mode are read from their answer's last line, so it follows the OK.
     */
    private fun answerAtFeature(name: String, args: List<String>): String? {
        val lists = { type: FeatureType -> config == null || config.getFeature(type) != null }
        val modes = held[MODE_READ]?.last() as BosHearing.ModeState
        val atMax = (held["bos.hearing.hearing/mode_info"]?.last() as BosHearing.ModeInfo).at.gainMax
        val activate = { mode: BosHearing.Mode, on: String ->
            "OK".also { hold(MODE_READ, modes.toBuilder().setActive(if (on == "on") mode else if (modes.active == mode) BosHearing.Mode.OFF else modes.active).build()) }
        }
        val actions = held[GET_ACTION].orEmpty().map { it as BosActionButtonRpc.GetActionResponse }
        val button = { mapper: BosActionButtonRpc.MapperType -> actions.find { it.config == args.getOrNull(1) && it.ekg == args.getOrNull(2) && it.mapper == mapper } }
        val buds = held[CALIBRATION_INFO]?.last() as BosCalibration.GetInfoResponse
        val calibrate = { calibrated: Boolean ->
            hold(CALIBRATION_INFO, BosCalibration.GetInfoResponse.newBuilder().addAllInfo(buds.infoList.map { it.toBuilder().setCalibrated(calibrated).build() }).build())
        }
        val voiceInfo = held[VOICE_INFO]?.last() as BosVoiceControlRpc.GetInfoResponse
        val voiceMode = with(voiceInfo.mode) { if (vad && gesture) "all" else if (gesture) "gesture" else if (vad) "vad" else "none" }
        val voiceLink = Transport.valueOf((config?.primaryConnectionServiceType ?: ConnectionServiceType.SPP).name).type
        val language = held[LANGUAGE_INFO]?.last() as BosLanguageRpc.LanguageInfoResponse
        val time = (held[TIME_GET]?.last() as BosDeviceInfoRpc.TimeResponse).calendar
        val profile = held[MIMI_INFO]?.last() as BosMimiRpc.InfoResponse
        val latency = listOf("off", "on", "permanently")
        val onOff = args.getOrNull(1) in listOf("on", "off") && args.size == 2
        return when (name) {
            "AUDIO" -> when {
                args == listOf("anc") && lists(FeatureType.ANC) -> "AT.AUDIO:${if (modes.active == BosHearing.Mode.ANC) "on" else "off"}\r\nOK"
                args[0] == "anc" && onOff && lists(FeatureType.ANC) -> activate(BosHearing.Mode.ANC, args[1])
                args == listOf("transparency") -> "AT.AUDIO:${if (modes.active == BosHearing.Mode.AT) "on" else "off"}, ${modes.at.gain * 100 / atMax}\r\nOK"
                args[0] == "transparency" && onOff -> activate(BosHearing.Mode.AT, args[1])
                args.size == 3 && args[0] == "transparency" && args[1].isEmpty() && args[2].toIntOrNull() in 0..100 ->
                    "OK".also { hold(MODE_READ, modes.toBuilder().setAt(modes.at.toBuilder().setGain(args[2].toInt() * atMax / 100).build()).build()) }
                args.size == 1 && args[0] in listOf("atonpause", "atoncall") -> "${atSettings[args[0]]}\r\nOK"
                args[0] in listOf("atonpause", "atoncall") && onOff -> "OK".also { atSettings[args[0]] = args[1] }
                else -> null
            }
            "UI" -> {
                if (args == listOf("info")) return (held["bos.action_button.action_button/get_info_v2"]?.last() as BosActionButtonRpc.GetInfoV2Response).infoList.mapNotNull { i ->
                    listOf(i.hasConfig() to "config,${i.config.name}", i.hasControl() to "key,${i.control.name}", i.hasGesture() to "gesture,${i.gesture.name}",
                        i.hasEvent() to "event,${i.event.name}", i.hasAction() to "command,${i.action.name}").firstOrNull { it.first }?.second
                }.joinToString("") { "AT.UI:$it\r\n" } + "OK"
                if (args.size == 2 && args[0] == "notify" && args[1] in listOf("pair", "off")) return "OK".also { atSettings["notify"] = args[1] }
                val default = button(BosActionButtonRpc.MapperType.DEFAULT) ?: return null
                val user = button(BosActionButtonRpc.MapperType.USER)
                when (args[0]) {
                    "get", "default", "used" -> (listOf("AT.UI: ${args[0]}", args[1], args[2]) + when (args[0]) {
                        "get" -> user
                        "default" -> default
                        else -> user?.takeIf { it.actionsCount > 0 } ?: default
                    }?.actionsList.orEmpty().map { it.action }).joinToString(",", postfix = "\r\nOK")
                    "set" -> "OK".also {
                        hold(GET_ACTION, *(actions.filter { it != user } + default.toBuilder().setMapper(BosActionButtonRpc.MapperType.USER).clearActions()
                            .addAllActions(args.drop(3).map { BosActionButtonRpc.Action.newBuilder().setAction(it).build() }).build()).toTypedArray())
                    }
                    else -> null
                }
            }
            "IMU" -> when {
                args[0] != "calibration" -> null
                args.size == 1 -> "IMU: calibration, ${if (buds.infoList.all { it.state }) "active" else "inactive"}, ${if (buds.infoList.all { it.calibrated }) "calibrated" else "not_calibrated"}\r\nOK"
                args[1] == "start" -> buds.infoList.all { it.state }.let { ok -> if (ok) calibrate(true); "OK\r\n.IMU:calibration,${if (ok) "success" else "error"}\r\n" }
                args[1] == "stop" -> "OK"
                args[1] == "reset" -> "OK".also { calibrate(false) }
                else -> null
            }
            "UIVOICE?" -> "AT.UIVOICE:\r\nstate: ${voiceInfo.state.name.lowercase()}\r\nmode: $voiceMode\r\nOK"
            "UIVOICE" -> when {
                args == listOf("enable") -> "OK".also { voice(BosVoiceControlRpc.GetInfoResponse.State.IDLE) }
                args == listOf("disable") -> "OK".also { voice(BosVoiceControlRpc.GetInfoResponse.State.OFF) }
                args == listOf("mode") -> "AT.UIVOICE: mode,$voiceMode\r\nOK"
                args.size == 2 && args[0] == "start" && args[1] == voiceLink && voiceInfo.state != BosVoiceControlRpc.GetInfoResponse.State.OFF ->
                    "OK".also { voice(BosVoiceControlRpc.GetInfoResponse.State.STREAMING) }
                args == listOf("stop") -> "OK".also { if (voiceInfo.state == BosVoiceControlRpc.GetInfoResponse.State.STREAMING) voice(BosVoiceControlRpc.GetInfoResponse.State.IDLE) }
                args.size == 2 && args[0] == "mode" && args[1] in listOf("all", "gesture", "vad", "none") -> "OK".also {
                    hold(VOICE_INFO, voiceInfo.toBuilder().setMode(BosVoiceControlRpc.Mode.newBuilder().setVad(args[1] in listOf("all", "vad")).setGesture(args[1] in listOf("all", "gesture"))).build())
                }
                else -> null
            }
            "UILANGUAGE?" -> "AT.UILANGUAGE:\r\nlanguage: ${language.locale.code}\r\nlanguages: ${language.languagesList.joinToString(",") { it.code }}\r\nOK"
            "UILANGUAGE" -> when {
                args == listOf("language") -> "AT.UILANGUAGE: ${language.locale.code}\r\nOK"
                args.size == 2 && args[0] == "language" && language.languagesList.any { it.code == args[1] } -> "OK".also { hold(LANGUAGE_INFO, language.toBuilder().setLocale(locale(args[1])).build()) }
                else -> null
            }
            "TIME" -> when {
                args == listOf("get") -> with(time) { "AT.TIME:%04d-%02d-%02dT%02d:%02d:%02d.%03d\r\nOK".format(year, month, day, hour, minute, second, millisecond) }
                args.size == 2 && args[0] == "set" -> runCatching { LocalDateTime.parse(args[1]) }.getOrNull()?.let { t ->
                    "OK".also {
                        hold(TIME_GET, BosDeviceInfoRpc.TimeResponse.newBuilder().setCalendar(BosDeviceInfoRpc.CalendarTime.newBuilder().setYear(t.year).setMonth(t.monthValue)
                            .setDay(t.dayOfMonth).setHour(t.hour).setMinute(t.minute).setSecond(t.second).setMillisecond(t.nano / 1_000_000)).build())
                    }
                }
                else -> null
            }
            "MIMI" -> when {
                args.size == 1 && args[0] in listOf("state", "intensity", "version", "userid") ->
                    "OK\r\nAT.MIMI: ${args[0]},${mapOf("state" to if (profile.isActive) "on" else "off", "intensity" to profile.intensity, "version" to profile.version, "userid" to profile.userId)[args[0]]}"
                args[0] == "state" && onOff -> "OK".also { mimi { it.setIsActive(args[1] == "on") } }
                args.size == 2 && args[0] == "intensity" && args[1].toIntOrNull() != null -> "OK".also { mimi { it.setIntensity(args[1].toInt()) } }
                args.size == 2 && args[0] == "userid" -> "OK".also { mimi { it.setUserId(args[1]) } }
                args == listOf("clear") -> "OK".also { mimi { it.clearUserId().clearIntensity().setIsActive(false) } }
                args.size == 3 && args[0] == "preset" && args[2].isNotEmpty() && runCatching { java.util.Base64.getDecoder().decode(args[1]) }.isSuccess ->
                    "OK".also { atSettings["mimi_preset"] = "${args[2]},${args[1]}" }
                else -> null
            }.takeIf { lists(FeatureType.MIMI) }
            "DIRAC?" -> "OK\r\nAT.DIRAC: ${atSettings["dirac"]}".takeIf { lists(FeatureType.DIRAC) }
            "DIRAC" -> "OK".takeIf { lists(FeatureType.DIRAC) && args.size == 1 && args[0] in listOf("on", "off") }?.also { atSettings["dirac"] = args[0] }
            "LATENCY?" -> "OK\r\nAT.LATENCY: gaming_mode,${latency[(held[LATENCY_GET]?.last() as BosLowLatencyRpc.LowLatencyResponse).modeValue]}"
            "LATENCY" -> "OK".takeIf {
                args.size == 2 && args[0] == "gaming_mode" && args[1] in latency &&
                    (args[1] != "permanently" || config?.getFeature(FeatureType.LATENCY)?.attributes.orEmpty().contains(LowLatencySupportsPermanentModeAttribute))
            }?.also {
                hold(LATENCY_GET, BosLowLatencyRpc.LowLatencyResponse.newBuilder().setModeValue(latency.indexOf(args[1])).build())
            }
            else -> null
        }
    }

    /** Its loudness, in the steps its volume keys move it (0 to 16), half way at first. */
    var volume = 8
        private set

    /**
     * The answer to an AT command of the controls the ones above leave, from what it holds, null for a command it doesn't take: a
     * keyword injected (the volume keys, moving its [volume] by the steps given, one if none; ANC and transparency on and off) and a
     * command invoked (ANC and transparency on and off, and the toggle between the two), as its buttons run them; the auto EQ's
     * track-info switch (read from its answer's last line, so it follows the OK); the bass boost (its switch and level, the state its
     * RPC crusher answers hold) and the ANC filter (the ANC preset while ANC is on, as over RPC). It refuses a feature its config
     * doesn't list, a keyword or command it has nothing to run for, a level out of its range and a filter it has no preset for.
     */
    private fun answerAtControl(name: String, args: List<String>): String? {
        val lists = { type: FeatureType -> config == null || config.getFeature(type) != null }
        val modes = held[MODE_READ]?.last() as BosHearing.ModeState
        val switch = { mode: BosHearing.Mode, on: Boolean ->
            "OK".also { hold(MODE_READ, modes.toBuilder().setActive(if (on) mode else if (modes.active == mode) BosHearing.Mode.OFF else modes.active).build()) }
        }
        val crusher = held[CRUSHER_STATE]?.last() as BosCrusher.CrusherResponse
        val crusherMax = (held["bos.crusher.crusher/config_get"]?.last() as BosCrusher.CrusherConfigResponse).maxIntensity
        val ancPresets = (held["bos.hearing.hearing/mode_info"]?.last() as BosHearing.ModeInfo).anc.presetCount
        return when (name) {
            "UI" -> when {
                args.size in 2..3 && args[0] == "inject" && args[1] in listOf("keyword_vol_up", "keyword_vol_down") -> (args.getOrNull(2) ?: "1").toIntOrNull()?.takeIf { it > 0 }?.let { steps ->
                    "OK".also { volume = (volume + if (args[1] == "keyword_vol_up") steps else -steps).coerceIn(0, 16) }
                }
                args.size == 2 && args[0] == "inject" && args[1] in listOf("keyword_anc_on", "keyword_anc_off") && lists(FeatureType.ANC) -> switch(BosHearing.Mode.ANC, args[1].endsWith("on"))
                args.size == 2 && args[0] == "inject" && args[1] in listOf("keyword_at_on", "keyword_at_off") -> switch(BosHearing.Mode.AT, args[1].endsWith("on"))
                args.size == 2 && args[0] == "invoke" && args[1] in listOf("ancat.anc.on", "ancat.anc.off", "ancat.toggle") && !lists(FeatureType.ANC) -> null
                args.size == 2 && args[0] == "invoke" -> when (args[1]) {
                    "ancat.anc.on", "ancat.anc.off" -> switch(BosHearing.Mode.ANC, args[1].endsWith("on"))
                    "ancat.at.on", "ancat.at.off" -> switch(BosHearing.Mode.AT, args[1].endsWith("on"))
                    "ancat.toggle" -> switch(if (modes.active == BosHearing.Mode.ANC) BosHearing.Mode.AT else BosHearing.Mode.ANC, true)
                    else -> null
                }
                else -> null
            }
            "UIAUDIO" -> when {
                args == listOf("trackinfo") -> "OK\r\n${atSettings.getOrDefault("trackinfo", "off")}"
                args.size == 2 && args[0] == "trackinfo" && args[1] in listOf("on", "off") -> "OK".also { atSettings["trackinfo"] = args[1] }
                else -> null
            }.takeIf { lists(FeatureType.AUTO_EQ) }
            "CRUSHER?" -> "AT.CRUSHER:\r\nstate: ${if (crusher.isActive) "ON" else "OFF"}\r\nlevel: ${crusher.intensity}/$crusherMax\r\nOK".takeIf { lists(FeatureType.BASS) }
            "CRUSHER" -> when {
                args.size == 1 && args[0] in listOf("on", "off") -> "OK".also { hold(CRUSHER_STATE, crusher.toBuilder().setIsActive(args[0] == "on").build()) }
                args.size == 2 && args[0] == "level" && args[1].toIntOrNull() in 0..crusherMax -> "OK".also { hold(CRUSHER_STATE, crusher.toBuilder().setIntensity(args[1].toInt()).build()) }
                else -> null
            }.takeIf { lists(FeatureType.BASS) }
            "AUDIO" -> when {
                args == listOf("ancfilter") -> "AT.AUDIO:${if (modes.active == BosHearing.Mode.ANC) modes.anc.preset else "off"}\r\nOK"
                args == listOf("ancfilter", "off") -> switch(BosHearing.Mode.ANC, false)
                args.size == 2 && args[0] == "ancfilter" && args[1].toIntOrNull() in 1..ancPresets -> "OK".also {
                    hold(MODE_READ, modes.toBuilder().setActive(BosHearing.Mode.ANC).setAnc(modes.anc.toBuilder().setPreset(args[1].toInt())).build())
                }
                else -> null
            }.takeIf { lists(FeatureType.ANC_FILTER) }
            else -> null
        }
    }

    /**
     * The answer to an AT command of the device the ones above leave, null for one it doesn't take: its location (off while its wear
     * detection is off, else in ear or outside as it is worn: the state its RPC wear detection answers hold), switched on and off as its
     * wear detection is. It refuses these where its config lists no DEVICE feature.
     */
    private fun answerAtDevice(name: String, args: List<String>): String? {
        if (config != null && config.getFeature(FeatureType.DEVICE) == null) return null
        val insertion = held[INSERTION_MODE]?.last() as BosInsertion.ModeResponse
        return when {
            name == "LOCATION?" -> "AT.LOCATION:${when {
                insertion.mode == BosInsertion.Mode.INSERTION_MODE_AUTO_FAKE -> "off"
                insertion.state == BosInsertion.State.INSERTION_STATE_INSERTED -> "in ear"
                else -> "outside"
            }}\r\nOK"
            name == "LOCATION" && args.size == 1 && args[0] in listOf("on", "off") -> "OK".also {
                hold(INSERTION_MODE, insertion.toBuilder().setMode(if (args[0] == "on") BosInsertion.Mode.INSERTION_MODE_AUTO else BosInsertion.Mode.INSERTION_MODE_AUTO_FAKE).build())
            }
            else -> null
        }
    }

    /** Its AT data links, each told what the headset reports unasked ([tellAt]). */
    private val atLinks = CopyOnWriteArrayList<AtLink>()

    /** Sends [text], which the headset reports unasked, over each of its AT data links. */
    private fun tellAt(text: String) = atLinks.forEach { it.tell(text) }

    /**
     * The phone's call or stream as the headset follows it (its sink status, the one its RPC mode info answers hold): its AT links
     * hear it as its Sink Status (idle, streaming, a call coming in or going out, a call active), where its config lists call state.
     */
    fun sink(status: BosDeviceInfoRpc.SinkStatus) {
        val mode = held["bos.device.device/mode_info"]?.last() as BosDeviceInfoRpc.ModeInfoResponse
        hold("bos.device.device/mode_info", mode.toBuilder().setSinkStatus(status).build())
        val word = when (status) {
            BosDeviceInfoRpc.SinkStatus.STATUS_STREAMING -> "STREAMING"
            BosDeviceInfoRpc.SinkStatus.STATUS_CALL_INCOMING, BosDeviceInfoRpc.SinkStatus.STATUS_CALL_OUTGOING -> "INCOMING"
            BosDeviceInfoRpc.SinkStatus.STATUS_CALL_ACTIVE, BosDeviceInfoRpc.SinkStatus.STATUS_CALL_ACTIVE_INCOMING, BosDeviceInfoRpc.SinkStatus.STATUS_CALL_ACTIVE_HELD,
            BosDeviceInfoRpc.SinkStatus.STATUS_CALL_ACTIVE_OUTGOING -> "ACTIVE"
            else -> "BT_SINK_IDLE"
        }
        if (config == null || config.getFeature(FeatureType.CALL_STATE) != null) tellAt("Sink Status: $word.\r\n")
    }

    /**
     * Its buds as they run (its system mode, the one its RPC mode info answers hold): a pair, or one bud alone (the other in its case
     * or out of reach). Its AT links hear a change as its +SYSTEM_MODE (single, pair or unknown), where its config lists the device.
     */
    fun systemMode(mode: BosDeviceInfoRpc.SystemMode) {
        val info = held["bos.device.device/mode_info"]?.last() as BosDeviceInfoRpc.ModeInfoResponse
        hold("bos.device.device/mode_info", info.toBuilder().setMode(mode).build())
        val word = when (mode) {
            BosDeviceInfoRpc.SystemMode.MODE_SINGLE -> "single"
            BosDeviceInfoRpc.SystemMode.MODE_PAIR -> "pair"
            else -> "unknown"
        }
        if (config == null || config.getFeature(FeatureType.DEVICE) != null) tellAt("+SYSTEM_MODE:$word\r\n")
    }

    /**
     * The phone's player as the headset follows it: a track playing (its artist, title and genre), held for its RPC playback info.
     * While its track-info reports are on (the auto EQ's switch), its AT links hear the track where its config lists it: its state and
     * position, then artist, title and genre, each Base64 in quotes (the last three fields, as the SDK reads them).
     */
    fun play(artist: String, title: String, genre: String) {
        val info = BosMediaPlayerRpc.PlaybackInfo.newBuilder().setState(BosMediaPlayerRpc.PlaybackState.PLAYBACK_STATE_PLAYING)
            .setTrack(BosMediaPlayerRpc.TrackInfo.newBuilder().setArtist(artist).setTitle(title).setGenre(genre)).build()
        hold("bos.media.player/get_playback_info", info)
        if (atSettings["trackinfo"] == "on" && (config == null || config.getFeature(FeatureType.OBSERVE_TRACK) != null)) {
            tellAt(listOf(artist, title, genre).joinToString(",", "\r\n.UIAUDIO:trackinfo,playing,${info.position},") { "\"${java.util.Base64.getEncoder().encodeToString(it.toByteArray())}\"" })
        }
    }

    /** Its firmware update over the WuQi socket: the image announced (its size and CRC), the blocks that came, and whether it is in its update mode. */
    private var otaImage = ByteArray(0)
    private var otaCrc = 0
    private val otaBlocks = java.util.BitSet()
    private var otaMode = false

    /** Whether every block of the announced image came and their CRC is the announced one. */
    private fun otaImageComplete() = otaImage.isNotEmpty() && otaBlocks.cardinality() * UpgradeFileMapper.BLOCK_SIZE >= otaImage.size &&
        CRC32().apply { update(otaImage) }.value.toInt() == otaCrc

    /**
     * The answer to one WuQi OTA command (opcode, sn, parameters; OTAProtocolInquireAndAnalyze's layout), null for none: its versions
     * (the firmware it runs and its hardware), batteries and a TWS pair updated together; from where the announced image goes on; whether it
     * takes an image (after it entered its update mode); each block kept at its index; the image's state (complete and its CRC right, for
     * both buds); at the restart command it runs a complete image (the version the image names is the one it reports since) and
     * restarts ([restart]).
     */
    @Synchronized
    fun answerWuQi(command: ByteArray): ByteArray? {
        if (command.size < 2) return null
        val params = command.copyOfRange(2, command.size)
        val status = { ok: Boolean -> if (ok) byteArrayOf(0) else byteArrayOf(1) + "image incomplete".toByteArray() }
        val info = held[DEV_INFO]?.first() as BosDeviceInfoRpc.DevInfoResponse
        val answer = when (command[0]) {
            OTAProtocolInquireAndAnalyze.OP_DEVICE_INFORMATION -> {
                val levels = (held[BATT_INFO]?.last() as BosDeviceInfoRpc.BattInfoResponse).battinfoList.associate { it.gender to it.level }
                byteArrayOf(0) + listOf(info.fwver, info.hwver).flatMap { listOf(it.length.toByte()) + it.toByteArray().toList() } +
                    byteArrayOf((levels[Gender.LEFT] ?: 0xFF).toByte(), (levels[Gender.RIGHT] ?: 0xFF).toByte(), 0x07)
            }
            OTAProtocolInquireAndAnalyze.OP_UPDATE_FILE_INFO_OFFSET ->
                byteArrayOf(0) + OTAProtocolInquireAndAnalyze.intLe(minOf(otaBlocks.nextClearBit(0) * UpgradeFileMapper.BLOCK_SIZE, otaImage.size))
            OTAProtocolInquireAndAnalyze.OP_IF_CAN_UPDATE -> {
                val size = OTAProtocolInquireAndAnalyze.readIntLe(params, 0)
                val crc = OTAProtocolInquireAndAnalyze.readIntLe(params, 4)
                if (size != otaImage.size || crc != otaCrc) {
                    otaImage = ByteArray(size)
                    otaCrc = crc
                    otaBlocks.clear()
                }
                byteArrayOf(if (otaMode) 0 else 3)
            }
            OTAProtocolInquireAndAnalyze.OP_ENTER_UPDATE_MODE -> status(true).also { otaMode = true }
            OTAProtocolInquireAndAnalyze.OP_SEND_FIRMWARE_BLOCK -> {
                val index = OTAProtocolInquireAndAnalyze.readIntLe(params, 1)
                val start = index * UpgradeFileMapper.BLOCK_SIZE
                val ok = params.size > 5 && start + params.size - 5 <= otaImage.size
                if (ok) {
                    params.copyInto(otaImage, start, 5)
                    otaBlocks.set(index)
                }
                byteArrayOf(if (ok) 0 else 1, params[0]) + OTAProtocolInquireAndAnalyze.intLe(index)
            }
            OTAProtocolInquireAndAnalyze.OP_REFRESH_FIRMWARE_STATUS, OTAProtocolInquireAndAnalyze.OP_SYNC_FIRMWARE_STATUS -> status(otaImageComplete())
            OTAProtocolInquireAndAnalyze.OP_SET_DEVICE_REBOOT -> status(true).also {
                if (!otaImageComplete()) return@also
                Regex("\\d+(\\.\\d+)+").find(String(otaImage, Charsets.ISO_8859_1))?.let { version ->
                    hold(DEV_INFO, *held[DEV_INFO].orEmpty().map { (it as BosDeviceInfoRpc.DevInfoResponse).toBuilder().setFwver(version.value).build() }.toTypedArray())
                }
                otaImage = ByteArray(0)
                otaBlocks.clear()
                otaMode = false
                restart()
            }
            else -> return null
        }
        return byteArrayOf(command[0], command[1]) + answer
    }

    private val restarts by lazy { Executors.newSingleThreadScheduledExecutor { Thread(it, "headset restart $address").apply { isDaemon = true } } }

    /**
     * It restarts into the image it runs: where the phone's hands-free profile lists it as connected, it drops from there a second
     * later, and is back a second after that (the phone's proxy as the host set it).
     */
    private fun restart() {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
        val device = adapter.getRemoteDevice(address)
        adapter.getProfileProxy(null, object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                val headset = proxy as BluetoothHeadset
                if (device !in headset.connectedDevices) return
                restarts.schedule({ headset.disconnect(device) }, 1, TimeUnit.SECONDS)
                restarts.schedule({ headset.connect(device) }, 2, TimeUnit.SECONDS)
            }

            override fun onServiceDisconnected(profile: Int) = Unit
        }, BluetoothProfile.HEADSET)
    }

    /** Its side tone's gain as the SDK's custom RACE side-tone commands carry it (two bytes, as GainRange gives them): 0 dB until set. */
    @Volatile private var raceSideToneGain = ByteArray(2)

    /**
     * Its whole answer to a read or set of the SDK's custom RACE providers that carries its value (or the set's status, 0) in the bytes
     * after the id, null for another command: side tone's gain (RaceCommand 0x0E0B, 0x0E0C: kept as sent), voice capture's state and switch (0x0001: 0x61 on, 0x60 off, from voice control's state), gaming mode's
     * read and switch (0x0901 module 06 00, 0x1101 A4/A5: its latency mode), the prompt languages and the current one (0x0E11) and its
     * voice pack (0x0E12: the current language's prompts); a factory reset (0x0E10 01: [factoryReset], the payload and status 0 answered). A command of a feature its config doesn't list over custom RACE goes unanswered.
     */
    private fun answerRaceValues(id: Int, packet: ByteArray): ByteArray? {
        val fields = packet.copyOfRange(6, packet.size)
        val frame = { values: ByteArray -> byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_RSP, (values.size + 2).toByte(), ((values.size + 2) shr 8).toByte(), packet[4], packet[5]) + values }
        val voiceOn = (held[VOICE_INFO]?.last() as BosVoiceControlRpc.GetInfoResponse).state != BosVoiceControlRpc.GetInfoResponse.State.OFF
        val lowLatency = (held[LATENCY_GET]?.last() as BosLowLatencyRpc.LowLatencyResponse).mode != BosLowLatencyRpc.LowLatencyMode.MODE_NORMAL
        val language = held[LANGUAGE_INFO]?.last() as BosLanguageRpc.LanguageInfoResponse
        val gamingMode = byteArrayOf(6, 0)
        // The feature each command serves.
        val feature = when (id) { 0x0001 -> FeatureType.VOICE; 0x0901, 0x1101 -> FeatureType.LATENCY; 0x0E10, 0x0E11, 0x0E12 -> FeatureType.SYSTEM; 0x0E0B, 0x0E0C -> FeatureType.SIDE_TONE; else -> null }
        return when {
            feature == null || config != null && !custom(feature) -> null
            id == 0x0E0B && fields.size == 2 -> frame(byteArrayOf(0)).also { raceSideToneGain = fields }
            id == 0x0E0C && fields.isEmpty() -> frame(raceSideToneGain)
            id == 0x0001 && fields.contentEquals(byteArrayOf(0x41)) -> frame(byteArrayOf(if (voiceOn) 0x61 else 0x60))
            id == 0x0001 && fields.size == 1 && fields[0] in listOf<Byte>(0x10, 0) -> frame(byteArrayOf(0)).also {
                voice(if (fields[0] == 0x10.toByte()) BosVoiceControlRpc.GetInfoResponse.State.IDLE else BosVoiceControlRpc.GetInfoResponse.State.OFF)
            }
            id == 0x0901 && fields.contentEquals(gamingMode) -> frame(gamingMode + byteArrayOf(0, if (lowLatency) 1 else 0))
            id == 0x1101 && fields.size == 2 && fields[1] == 0.toByte() && fields[0] in listOf(0xA4.toByte(), 0xA5.toByte()) -> frame(byteArrayOf(0)).also {
                hold(LATENCY_GET, BosLowLatencyRpc.LowLatencyResponse.newBuilder().setMode(if (fields[0] == 0xA4.toByte()) BosLowLatencyRpc.LowLatencyMode.MODE_TEMPORARY else BosLowLatencyRpc.LowLatencyMode.MODE_NORMAL).build())
            }
            id == 0x0E10 && fields.contentEquals(byteArrayOf(1)) -> frame(fields + 0.toByte()).also { factoryReset() }
            id == 0x0E11 && fields.contentEquals(byteArrayOf(1)) -> frame(fields + language.languagesList.joinToString(",") { it.code }.toByteArray() + 0.toByte())
            id == 0x0E11 && fields.contentEquals(byteArrayOf(2)) -> frame(fields + language.locale.code.toByteArray() + 0.toByte())
            id == 0x0E12 && fields.contentEquals(byteArrayOf(1)) -> frame(fields + language.locale.code.toByteArray() + 0.toByte())
            else -> null
        }
    }

    /**
     * Its whole answer to a command of the SDK's custom RACE modules that its config lists over custom RACE, null for another command
     * (or a config that lists none of them): the volume keys (RaceCommand 0x1101 0A/0B and the steps: its [volume] moved, status 0),
     * voice streaming's start and stop (0x0001 11, 01: it listens while voice control is on, then idles; the stream's start or end
     * reported after the answer, 01 or 02), personal sound's reads (0x0101: the value after the read's id, as RaceMimiProvider reads it:
     * user id in 32 bytes, state, intensity, version) and sets (0x0100: user id, state, intensity, clear, preset; the partner's relayed
     * with 0x0D01, acknowledged alone), kept as the profile its RPC and AT answers read (a preset as it comes, its payload then its id).
     * Another command of these modules is refused (status 1): one the headset can't do gets an answer, so the control's queue goes on.
     */
    private fun answerCustomModules(id: Int, packet: ByteArray): ByteArray? {
        val fields = packet.copyOfRange(6, packet.size)
        val frame = { values: ByteArray -> byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_RSP, (values.size + 2).toByte(), ((values.size + 2) shr 8).toByte(), packet[4], packet[5]) + values }
        val relayed = if (id == 0x0D01 && fields.size >= 8) fields.copyOfRange(2, fields.size) else null
        val innerId = relayed?.let { (it[4].toInt() and 0xFF) or ((it[5].toInt() and 0xFF) shl 8) }
        val feature = when (innerId ?: id) {
            0x1101 -> FeatureType.VOLUME_CONTROL.takeIf { fields.firstOrNull() == 0x0A.toByte() || fields.firstOrNull() == 0x0B.toByte() }
            0x0001 -> FeatureType.VOICE_STREAMING.takeIf { fields.contentEquals(byteArrayOf(0x11)) || fields.contentEquals(byteArrayOf(0x01)) }
            0x0101, 0x0100 -> FeatureType.MIMI
            else -> null
        }
        if (feature == null || !custom(feature)) return null
        val voiceState = (held[VOICE_INFO]?.last() as BosVoiceControlRpc.GetInfoResponse).state
        val profile = held[MIMI_INFO]?.last() as BosMimiRpc.InfoResponse
        val mimiSet = { set: ByteArray ->
            when {
                set.size == 2 && set[0] == 1.toByte() && set[1] in listOf<Byte>(0, 1) -> true.also { mimi { it.setIsActive(set[1] == 1.toByte()) } }
                set.size == 2 && set[0] == 2.toByte() -> true.also { mimi { it.setIntensity(set[1].toInt() and 0xFF) } }
                set.size > 1 && set[0] == 0.toByte() -> true.also { mimi { it.setUserId(String(set, 1, set.size - 1, Charsets.UTF_8)) } }
                set.contentEquals(byteArrayOf(5)) -> true.also { mimi { it.clearUserId().clearIntensity().setIsActive(false) } }
                set.size > 1 && set[0] == 4.toByte() -> true.also { atSettings["mimi_preset"] = String(set, 1, set.size - 1, Charsets.UTF_8) }
                else -> false
            }
        }
        val refused = frame(byteArrayOf(1))
        return when {
            relayed != null -> if (innerId == 0x0100 && mimiSet(relayed.copyOfRange(6, relayed.size))) frame(byteArrayOf(0)) else refused
            id == 0x1101 && fields.size == 2 -> frame(byteArrayOf(0)).also {
                volume = (volume + (fields[1].toInt() and 0xFF).let { steps -> if (fields[0] == 0x0A.toByte()) steps else -steps }).coerceIn(0, 16)
            }
            id == 0x0001 && fields[0] == 0x11.toByte() -> if (voiceState == BosVoiceControlRpc.GetInfoResponse.State.OFF) refused
                else frame(byteArrayOf(0)) + byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_IND, 3, 0, packet[4], packet[5], 1).also { voice(BosVoiceControlRpc.GetInfoResponse.State.STREAMING) }
            id == 0x0001 -> frame(byteArrayOf(0)) + byteArrayOf(LorvevelCommonMgr.CHANNEL, LorvevelCommonMgr.TYPE_IND, 3, 0, packet[4], packet[5], 2).also {
                if (voiceState == BosVoiceControlRpc.GetInfoResponse.State.STREAMING) voice(BosVoiceControlRpc.GetInfoResponse.State.IDLE)
            }
            id == 0x0101 && fields.size == 1 -> when (fields[0].toInt()) {
                0 -> profile.userId.toByteArray(Charsets.UTF_8).copyOf(32)
                1 -> byteArrayOf(if (profile.isActive) 1 else 0)
                2 -> byteArrayOf(profile.intensity.toByte())
                3 -> byteArrayOf(profile.version.toByte())
                else -> null
            }?.let { frame(fields + it) } ?: refused
            id == 0x0100 && fields.isNotEmpty() -> if (mimiSet(fields)) frame(byteArrayOf(fields[0], 0)) else refused
            else -> refused
        }
    }

    /** How a setting changes what the headset reports. */
    private val effects: Map<String, (MessageLite) -> Unit> = mapOf(
        "bos.hearing.hearing/mode_configure" to { m ->
            val configure = m as BosHearing.ModeConfigure
            val state = (held[MODE_READ]?.last() as BosHearing.ModeState? ?: BosHearing.ModeState.getDefaultInstance()).toBuilder()
            // The gain or preset it names changes the mode's held one; one it leaves out (0: a switch names neither) stays.
            val settings = { kept: BosHearing.ModeSettings -> kept.toBuilder().apply { if (configure.gain != 0) gain = configure.gain; if (configure.preset != 0) preset = configure.preset }.build() }
            when (configure.mode) {
                BosHearing.Mode.ANC -> state.anc = settings(state.anc)
                BosHearing.Mode.AT -> state.at = settings(state.at)
                else -> {}
            }
            if (configure.activate) state.active = configure.mode
            hold(MODE_READ, state.build())
        },
        "bos.hearing.hearing/peq_configure" to { m ->
            val configure = m as BosHearing.PEQConfigure
            val presets = held[PEQ_READ_CONF].orEmpty().map { it as BosHearing.PEQReadConfResponse }
            val old = presets.find { it.id == configure.id } ?: BosHearing.PEQReadConfResponse.newBuilder().setId(configure.id).setEditable(true).build()
            val preset = old.toBuilder().clearBands().addAllBands(configure.bandsList.ifEmpty { if (configure.clear) emptyList() else old.bandsList }).build()
            hold(PEQ_READ_CONF, *(presets.filter { it.id != configure.id } + preset).sortedBy { it.id }.toTypedArray())
            if (configure.activate) hold(PEQ_READ_STATE, BosHearing.PEQReadStateResponse.newBuilder().setEnabled(true).setCurrent(configure.id).build())
        },
        "bos.hearing.hearing/peq_enable" to { peqEnabled(true) },
        "bos.hearing.hearing/peq_disable" to { peqEnabled(false) },
        "bos.low_latency.low_latency/set" to { m ->
            hold(LATENCY_GET, BosLowLatencyRpc.LowLatencyResponse.newBuilder().setMode((m as BosLowLatencyRpc.LowLatencyRequest).mode).build())
        },
        "bos.feature.feature/set_state" to { m ->
            val set = m as BosFeatureRpc.SetStateRequest
            val features = held[FEATURE_INFO].orEmpty().map { it as BosFeatureRpc.GetInfoResponse }
            val feature = (features.find { it.fid == set.fid } ?: BosFeatureRpc.GetInfoResponse.newBuilder().setFid(set.fid).build())
                .toBuilder().setEnabled(set.enable).build()
            hold(FEATURE_INFO, *(features.filter { it.fid != set.fid } + feature).toTypedArray())
        },
        "bos.mimi.mimi/set_user_id" to { m ->
            val info = held[MIMI_INFO]?.last() as BosMimiRpc.InfoResponse? ?: BosMimiRpc.InfoResponse.getDefaultInstance()
            hold(MIMI_INFO, info.toBuilder().setUserId((m as BosMimiRpc.UserIdRequest).userId).build())
        },
        "bos.language.language/lang_configure" to { m ->
            val info = held[LANGUAGE_INFO]?.last() as BosLanguageRpc.LanguageInfoResponse? ?: BosLanguageRpc.LanguageInfoResponse.getDefaultInstance()
            hold(LANGUAGE_INFO, info.toBuilder().setLocale((m as BosLanguageRpc.LanguageConfigureRequest).locale).build())
        },
        "bos.spatial_audio.spatial_audio/audio_source_mode_set" to { m ->
            val info = held[SPATIAL_INFO]?.last() as BosSpatialAudio.Info? ?: BosSpatialAudio.Info.getDefaultInstance()
            hold(SPATIAL_INFO, info.toBuilder().setAudioSourceMode((m as BosSpatialAudio.AudioSourceModeSetRequest).mode).build())
        },
        "bos.bluetooth.bluetooth/devicename_set" to { m ->
            hold(SYS_INFO, BosDeviceInfoRpc.SysInfoResponse.newBuilder().setBosver("1.0.0").setBosrev("1").build())
        hold(DEVICE_NAME_GET, BosBluetooth.AdvNameResponse.newBuilder().setName((m as BosBluetooth.AdvNameRequest).name).build())
        },
        "bos.action_button.action_button/invoke" to { m -> if ((m as BosActionButtonRpc.InvokeRequest).action == "device.factory_reset") factoryReset() },
        "bos.voice_control.voice_control/enable" to { voice(BosVoiceControlRpc.GetInfoResponse.State.IDLE) },
        "bos.voice_control.voice_control/disable" to { voice(BosVoiceControlRpc.GetInfoResponse.State.OFF) },
        // The phone's stream started: it listens (its voice activity told), unless it already does.
        "bos.voice_control.voice_control/streaming_start" to {
            if ((held[VOICE_INFO]?.last() as BosVoiceControlRpc.GetInfoResponse?)?.state == BosVoiceControlRpc.GetInfoResponse.State.IDLE) voice(BosVoiceControlRpc.GetInfoResponse.State.STREAMING)
        },
        // The phone's stream stopped: it listens no more.
        "bos.voice_control.voice_control/streaming_stop" to {
            if ((held[VOICE_INFO]?.last() as BosVoiceControlRpc.GetInfoResponse?)?.state == BosVoiceControlRpc.GetInfoResponse.State.STREAMING) voice(BosVoiceControlRpc.GetInfoResponse.State.IDLE)
        },
        // A calibration reset leaves both buds uncalibrated.
        "bos.imu_calibration.imu_calibration/reset" to {
            val buds = held[CALIBRATION_INFO]?.last() as BosCalibration.GetInfoResponse
            hold(CALIBRATION_INFO, BosCalibration.GetInfoResponse.newBuilder().addAllInfo(buds.infoList.map { it.toBuilder().setCalibrated(false).build() }).build())
        },
        "bos.mimi.mimi/set_intensity" to { m -> mimi { it.setIntensity((m as BosMimiRpc.IntensityRequest).intensity) } },
        "bos.mimi.mimi/activate" to { mimi { it.setIsActive(true) } },
        "bos.mimi.mimi/deactivate" to { mimi { it.setIsActive(false) } },
        // A reset deletes the user's profile: no user, intensity 0, off (its version stays).
        "bos.mimi.mimi/reset" to { mimi { it.clearUserId().clearIntensity().setIsActive(false) } },
        "bos.device.device/time_set" to { m ->
            val set = m as BosDeviceInfoRpc.TimeRequest
            hold(TIME_GET, BosDeviceInfoRpc.TimeResponse.newBuilder().setCalendar(set.calendar).setTimestamp(set.timestamp).build())
        },
        // A volume sets the volume, else the switch (the SDK sends one of the two).
        "bos.hearing.hearing/sidetone_configure" to { m ->
            val configure = m as BosHearing.SidetoneConfigure
            val state = (held[SIDETONE_READ]?.last() as BosHearing.SidetoneState? ?: BosHearing.SidetoneState.getDefaultInstance()).toBuilder()
            if (configure.volume != 0) state.volume = configure.volume else state.enabled = configure.enabled
            hold(SIDETONE_READ, state.build())
        },
        // An intensity sets the level, else the switch.
        "bos.crusher.crusher/state_set" to { m ->
            val set = m as BosCrusher.CrusherRequest
            val state = (held[CRUSHER_STATE]?.last() as BosCrusher.CrusherResponse? ?: BosCrusher.CrusherResponse.getDefaultInstance()).toBuilder()
            if (set.intensity != 0) state.intensity = set.intensity else state.isActive = set.isActive
            hold(CRUSHER_STATE, state.build())
        },
        "bos.voice_control.voice_control/mode_set" to { m ->
            val info = held[VOICE_INFO]?.last() as BosVoiceControlRpc.GetInfoResponse? ?: BosVoiceControlRpc.GetInfoResponse.getDefaultInstance()
            hold(VOICE_INFO, info.toBuilder().setMode((m as BosVoiceControlRpc.SetModeRequest).mode).build())
        },
        // The user's actions of one side and event; the default ones stay.
        "bos.action_button.action_button/set_action" to { m ->
            val set = m as BosActionButtonRpc.SetActionRequest
            val actions = held[GET_ACTION].orEmpty().map { it as BosActionButtonRpc.GetActionResponse }
                .filterNot { it.config == set.config && it.ekg == set.ekg && it.mapper == BosActionButtonRpc.MapperType.USER }
            hold(GET_ACTION, *(actions + BosActionButtonRpc.GetActionResponse.newBuilder().setConfig(set.config).setEkg(set.ekg)
                .setMapper(BosActionButtonRpc.MapperType.USER).addAllActions(set.actionsList).build()).toTypedArray())
        },
        // A mode set leaves the wear state as the sensor has it, unless it names one.
        "bos.insertion.insertion/mode_set" to { m ->
            val set = m as BosInsertion.ModeSet
            val mode = (held[INSERTION_MODE]?.last() as BosInsertion.ModeResponse? ?: BosInsertion.ModeResponse.getDefaultInstance()).toBuilder().setMode(set.mode)
            if (set.stateValue != 0) mode.state = set.state
            hold(INSERTION_MODE, mode.build())
        },
        "bos.insertion.insertion/trigger_set" to { m ->
            val set = m as BosInsertion.InsertionTriggerSet
            hold("bos.insertion.insertion/trigger_get", BosInsertion.InsertionTriggerResponse.newBuilder().setPlayPause(set.playPause).setTransparency(set.transparency).build())
        },
    )

    /**
     * Sets it can't do, answered with the status [REFUSED]: a voice stream with voice control off or over a link other than its audio service's
     * (else its config's primary one), an ANC filter beyond the presets its mode info lists.
     */
    private val refusals: Map<String, (MessageLite) -> Boolean> = mapOf(
        "bos.hearing.hearing/mode_configure" to { m ->
            val configure = m as BosHearing.ModeConfigure
            configure.mode == BosHearing.Mode.ANC && configure.preset > (held["bos.hearing.hearing/mode_info"]?.last() as BosHearing.ModeInfo).anc.presetCount
        },
        "bos.voice_control.voice_control/streaming_start" to { m ->
            val channel = if ((m as BosVoiceControlRpc.StreamingStartRequest).channel == BosVoiceControlRpc.StreamingStartRequest.TransportChannel.BLE) ConnectionServiceType.BLE else ConnectionServiceType.SPP
            val state = (held[VOICE_INFO]?.last() as BosVoiceControlRpc.GetInfoResponse?)?.state
            val audioLink = when (config?.services?.audioService) {
                null -> config?.primaryConnectionServiceType ?: ConnectionServiceType.SPP
                is ConnectionService.Gatt -> ConnectionServiceType.BLE
                else -> ConnectionServiceType.SPP
            }
            state == null || state == BosVoiceControlRpc.GetInfoResponse.State.OFF || channel != audioLink
        },
    )

    /** Reads computed from the request itself. */
    private val answers: Map<String, (MessageLite) -> MessageLite> = mapOf(
        // A calibration start calibrates the buds it names (the agent's alone for a single side) and answers its status: an error
        // when one of them has its motion sensor off.
        "bos.imu_calibration.imu_calibration/start" to { m ->
            val buds = held[CALIBRATION_INFO]?.last() as BosCalibration.GetInfoResponse
            val count = if ((m as BosCalibration.CalibrationStartRequest).singleSide) 1 else buds.infoCount
            val ok = buds.infoList.take(count).all { it.state }
            if (ok) hold(CALIBRATION_INFO, BosCalibration.GetInfoResponse.newBuilder().addAllInfo(buds.infoList.mapIndexed { i, bud ->
                if (i < count) bud.toBuilder().setCalibrated(true).build() else bud
            }).build())
            BosCalibration.StatusResponse.newBuilder().setStatus(if (ok) BosCalibration.Status.SUCCESS else BosCalibration.Status.ERROR).build()
        },
        "echo/echo" to { m -> BosRpcEcho.RpcEchoResponse.newBuilder().setName((m as BosRpcEcho.RpcEchoRequest).name).build() },
        // The bud's held count as it stands; a read asking for a reset then starts it over.
        BOOT_COUNT to { m ->
            val read = m as BosTestDiagnostics.BootCountRequest
            val counts = held[BOOT_COUNT].orEmpty().map { it as BosTestDiagnostics.BootCountResponse }
            val count = counts.firstOrNull { it.gender == read.gender } ?: BosTestDiagnostics.BootCountResponse.newBuilder().setGender(read.gender).build()
            if (read.reset) hold(BOOT_COUNT, *(counts - count + count.toBuilder().clearBoots().clearCrashes().build()).toTypedArray())
            count
        },
        // The free heap and the stacks of the held tasks, as many as the read's limit.
        "bos.diagnostics.test_diagnostics/get_memory_info" to { m ->
            val tasks = (held[TASK_INFO]?.last() as BosTestDiagnostics.TaskInfoResponse).taskInfoList
            BosTestDiagnostics.MemoryInfoResponse.newBuilder().setTotalHeapSize(65536).setFreeHeapSize(24576).setHeapFreeLow(16384).setNumberOfTasks(tasks.size)
                .addAllTaskMemory(tasks.take((m as BosTestDiagnostics.MemoryInfoRequest).stackOutputLimit).map {
                    BosTestDiagnostics.TaskMemory.newBuilder().setTaskName(it.taskName).setStackFreeHighBytes(it.stackFreeHighBytes).build()
                }).build()
        },
    )

    private fun voice(state: BosVoiceControlRpc.GetInfoResponse.State) {
        val info = held[VOICE_INFO]?.last() as BosVoiceControlRpc.GetInfoResponse? ?: BosVoiceControlRpc.GetInfoResponse.getDefaultInstance()
        hold(VOICE_INFO, info.toBuilder().setState(state).build())
        // Its voice activity as its subscribers hear it: speech while it listens, else speech ended.
        hold(VOICE_SUBSCRIBE, BosVoiceControlRpc.NotificationResponse.newBuilder().setVad(if (state == BosVoiceControlRpc.GetInfoResponse.State.STREAMING)
            BosVoiceControlRpc.NotificationResponse.VADNotification.SPEECH_DETECTED else BosVoiceControlRpc.NotificationResponse.VADNotification.SPEECH_ENDED).build())
        // Its AT links hear its voice stream start and end (.UIVOICE: activated, deactivated).
        val streaming = BosVoiceControlRpc.GetInfoResponse.State.STREAMING
        if ((state == streaming) != (info.state == streaming)) tellAt(".UIVOICE: ${if (state == streaming) "activated" else "deactivated"}\r\n")
    }

    /**
     * The user's press of the control on a bud ("left" or "right") with a gesture ("click", "click2", "hold"): each action it runs (the
     * user's for that button, else the default ones) goes to the subscribers of its user actions, and to its AT links while their
     * notifications are on (AT.UI=notify,pair); voice control's start, while voice control is on, has it listen.
     */
    fun press(side: String, gesture: String) {
        val buttons = held[GET_ACTION].orEmpty().map { it as BosActionButtonRpc.GetActionResponse }.filter { it.config == side && it.ekg == "$control.$gesture" }
        val actions = (buttons.firstOrNull { it.mapper == BosActionButtonRpc.MapperType.USER && it.actionsCount > 0 } ?: buttons.firstOrNull { it.mapper == BosActionButtonRpc.MapperType.DEFAULT })?.actionsList.orEmpty()
        actions.forEach { action ->
            val report = BosActionButtonRpc.NotificationResponse.newBuilder().setEkg("$control.$gesture").setAction(action.action).setGender(if (side == "left") Gender.LEFT else Gender.RIGHT).build()
            subscriptions.filter { it.key == USER_ACTIONS }.forEach { it.link.send(it.header, report, final = false) }
            if (atSettings["notify"] == "pair") tellAt(".UI:notify,$side,$control.$gesture,${action.action}\r\n")
            val voiceState = (held[VOICE_INFO]?.last() as BosVoiceControlRpc.GetInfoResponse?)?.state
            if (action.action == "voice_control.start" && voiceState == BosVoiceControlRpc.GetInfoResponse.State.IDLE) voice(BosVoiceControlRpc.GetInfoResponse.State.STREAMING)
        }
    }

    private fun mimi(change: (BosMimiRpc.InfoResponse.Builder) -> BosMimiRpc.InfoResponse.Builder) {
        val info = held[MIMI_INFO]?.last() as BosMimiRpc.InfoResponse? ?: BosMimiRpc.InfoResponse.getDefaultInstance()
        hold(MIMI_INFO, change(info.toBuilder()).build())
    }

    private fun peqEnabled(enabled: Boolean) {
        val state = held[PEQ_READ_STATE]?.last() as BosHearing.PEQReadStateResponse? ?: BosHearing.PEQReadStateResponse.getDefaultInstance()
        hold(PEQ_READ_STATE, state.toBuilder().setEnabled(enabled).build())
    }

    /** One frame's payload from the SDK: header, then the request message. */
    private fun receive(link: Link, frame: ByteArray) {
        if (frame.size < 4) return
        val header = frame.copyOfRange(0, 4)
        val service = RpcServiceIds.getServiceName(frame[1]) ?: return
        val method = RpcServiceIds.getMethodName(service, frame[2]) ?: return
        val descriptor = methodOf(service, method) ?: return
        val key = descriptor.fullMethodName
        if ((frame[0].toInt() and 0x0C) shr 2 == ABORT) {
            subscriptions.removeIf { it.link == link && it.key == key }
            return
        }
        val request = descriptor.requestMarshaller.parse(ByteArrayInputStream(frame, 4, frame.size - 4)) as MessageLite
        requests += key to request
        if (service !in services) return link.sendStatus(header, NO_SUCH_SERVICE)
        if (refusals[key]?.invoke(request) == true) return link.sendStatus(header, REFUSED)
        val reply = descriptor.responseMarshaller.prototype()
        val read = readOf(service, descriptor)
        if (reply is BosRpc.Empty || read != null) {
            written[key] = request
            effects[key]?.invoke(request)
            if (read == null) link.sendStatus(header, 0) else link.send(header, held[read]?.last() ?: reply as MessageLite, final = true)
            return
        }
        answers[key]?.let { return link.send(header, it(request), final = true) }
        if (method == "subscribe" || request.flag("getSubscribe")) {
            subscriptions += Subscription(link, key, header)
            held[key]?.let { link.send(header, it.last(), final = false) }
            return
        }
        val matching = held[key]?.filter { it.matches(request) }?.takeIf { it.isNotEmpty() } ?: return
        // A unary read gets one reply: of several held, the first (the agent earbud's).
        val messages = if (descriptor.type == MethodDescriptor.MethodType.UNARY) matching.take(1) else matching
        messages.forEachIndexed { i, message -> link.send(header, message, final = i == messages.lastIndex) }
    }

    /** A read naming one item (by id, earbud or feature id) gets only the held messages of that item, or those naming none (the same for each). */
    private fun MessageLite.matches(request: MessageLite): Boolean = listOf("getId", "getGender", "getFid", "getConfig", "getEkg", "getMapper").all { getter ->
        val asked = request.field(getter)
        asked == null || asked == 0 || asked == "" || asked is Internal.EnumLite && asked.number == 0 || field(getter).let { it == null || it == asked }
    }

    private fun MessageLite.flag(getter: String) = runCatching { javaClass.getMethod(getter).invoke(this) == true }.getOrDefault(false)
    private fun MessageLite.field(getter: String) = runCatching { javaClass.getMethod(getter).invoke(this) }.getOrNull()

    private class Subscription(val link: Link, val key: String, val header: ByteArray)

    /**
     * The headset's end of one SPP socket: what the SDK writes is read here, what the headset sends comes out of [observeData].
     * Over GAIA ([gaia]) the frames come and go without the SPP framing, the headset's handed to [gaia].
     */
    inner class Link(private val gaia: ((ByteArray) -> Unit)? = null) : IDataRequestor {
        private val connected = BehaviorSubject.create<Boolean>()
        private val incoming = PublishSubject.create<ByteArray>()
        // Replies leave after a delay, as over the air, in the order they were sent.
        private val air = Executors.newSingleThreadScheduledExecutor { Thread(it, "headset $address").apply { isDaemon = true } }
        private val frames = object : IncomingFrame() {
            override fun received(data: ByteArray) = receive(this@Link, data)
        }

        override val socketConnectionStateObservable: Observable<Boolean> = connected.hide()

        init {
            // The socket opens as soon as the requestor is built, as DataRequestor's does.
            init()
        }

        override fun init(reconnectOnlySocket: Boolean) {
            if (connected.value != true) connected.onNext(true)
        }

        override fun clear() {
            subscriptions.removeIf { it.link == this }
            connected.onNext(false)
        }

        override fun observeData(): Observable<ByteArray> =
            connected.switchMap { if (it) incoming else Observable.never() }

        @Synchronized
        override fun writeData(bytes: ByteArray) {
            if (gaia == null) return frames.input(bytes)
            // A GAIA feature's packet leads with the feature's id (music processing, upgrade), which no RPC header's first byte is.
            if (bytes.firstOrNull() != MusicProcessingCommands.FEATURE && bytes.firstOrNull() != UpgradeEngine.UPGRADE_FEATURE) return receive(this, bytes)
            answerGaia(bytes)?.let { reply -> air.schedule({ gaia.invoke(reply) }, 50, TimeUnit.MILLISECONDS) }
        }

        internal fun send(header: ByteArray, message: MessageLite, final: Boolean) =
            send(header, RESPONSE, final, message.toByteArray())

        internal fun sendStatus(header: ByteArray, status: Byte) = send(header, STATUS, true, byteArrayOf(status))

        private fun send(header: ByteArray, type: Int, final: Boolean, payload: ByteArray) {
            val frame = header.copyOf().apply { this[0] = ((type shl 2) or (if (final) 0x10 else 0)).toByte() } + payload
            val bytes = OutgoingFrame.compose(TransportLayerProtocol.TRANSPORT_LAYER_BOSRPC, true, frame)
            air.schedule({
                if (gaia != null) return@schedule gaia.invoke(frame)
                // What arrives before the SDK reads the socket waits for the reader, as in a socket's buffer.
                while (!incoming.hasObservers() && connected.value == true) Thread.sleep(10)
                if (connected.value == true) incoming.onNext(bytes)
            }, 50, TimeUnit.MILLISECONDS)
        }
    }

    /** Its Qualcomm EQ: the presets it offers (off, three built in, the user's), the one selected, the user preset's bands (centre frequencies in Hz, Q) and their gains (hundredths of a dB). */
    private val gaiaPresets = listOf(PresetType.OFF.value, 1, 2, 3, PresetType.USER.value)
    private var gaiaPreset = PresetType.OFF.value
    private val gaiaFrequencies = listOf(60, 250, 1000, 4000, 12000)
    private val gaiaQ = 0.7
    private val gaiaGains = IntArray(gaiaFrequencies.size)

    /** Its firmware upgrade over GAIA: the image's bytes as they came, in order. */
    private var gaiaImage = ByteArray(0)

    /**
     * The reply to one GAIA feature packet (feature, command, payload; as the GAIA client's stand-in frames them), null for none. Music
     * processing: a read of its EQ's state (active unless off), the presets it offers, the one selected or the user preset's band count;
     * a preset it offers selected (its index answered); the user preset's bands read (frequency, Q and gain as 16-bit values, Q and gain
     * in hundredths) or their gains kept (acknowledged); a read or set it can't do (another value, a band it lacks, a gain past ±12 dB)
     * is refused (the command's bit 0x80). Upgrade: the image's data kept in order, run at the commit (a non-empty one: the version it
     * names is the one it reports since), dropped at an abort; the GAIA client's upgrade reads no answer.
     */
    @Synchronized
    private fun answerGaia(packet: ByteArray): ByteArray? {
        if (packet.size < 2) return null
        val command = packet[1]
        val fields = packet.copyOfRange(2, packet.size).map { it.toInt() and 0xFF }
        if (packet[0] == UpgradeEngine.UPGRADE_FEATURE) {
            when (command) {
                UpgradeEngine.DATA -> gaiaImage += packet.copyOfRange(2, packet.size)
                UpgradeEngine.COMMIT -> if (gaiaImage.isNotEmpty()) {
                    Regex("\\d+(\\.\\d+)+").find(String(gaiaImage, Charsets.ISO_8859_1))?.let { version ->
                        hold(DEV_INFO, *held[DEV_INFO].orEmpty().map { (it as BosDeviceInfoRpc.DevInfoResponse).toBuilder().setFwver(version.value).build() }.toTypedArray())
                    }
                    gaiaImage = ByteArray(0)
                }
                UpgradeEngine.ABORT -> gaiaImage = ByteArray(0)
            }
            return null
        }
        val bands = { first: Int, last: Int -> (first..last).fold(ByteArray(0)) { out, band ->
            out + ByteBuffer.allocate(6).putShort(gaiaFrequencies[band].toShort()).putShort((gaiaQ * 100).toInt().toShort()).putShort(gaiaGains[band].toShort()).array()
        } }
        val reply = when (command) {
            MusicProcessingCommands.GET -> when (MusicProcessingInfo.fromCommandId(fields.firstOrNull() ?: -1)) {
                MusicProcessingInfo.EQ_STATE -> listOf(if (gaiaPreset == PresetType.OFF.value) EqualizerState.INACTIVE.value else EqualizerState.ACTIVE.value)
                MusicProcessingInfo.AVAILABLE_PRE_SETS -> gaiaPresets
                MusicProcessingInfo.SELECTED_SET -> listOf(gaiaPreset)
                MusicProcessingInfo.USER_SET_BANDS_NUMBER -> listOf(gaiaGains.size)
                else -> null
            }?.let { byteArrayOf(fields[0].toByte()) + it.map(Int::toByte) }
            MusicProcessingCommands.SET_PRESET -> fields.firstOrNull()?.takeIf { it in gaiaPresets }?.let { gaiaPreset = it; byteArrayOf(it.toByte()) }
            MusicProcessingCommands.GET_USER_BANDS -> fields.takeIf { it.size == 2 && it[0] <= it[1] && it[1] < gaiaGains.size }?.let { bands(it[0], it[1]) }
            MusicProcessingCommands.SET_USER_GAINS -> fields.takeIf { it.size >= 2 && it[0] <= it[1] && it[1] < gaiaGains.size && packet.size == 4 + 2 * (it[1] - it[0] + 1) }?.let { range ->
                val gains = List(range[1] - range[0] + 1) { ByteBuffer.wrap(packet, 4 + it * 2, 2).short.toInt() }
                if (gains.any { it !in -1200..1200 }) null else ByteArray(0).also { gains.forEachIndexed { i, gain -> gaiaGains[range[0] + i] = gain } }
            }
            else -> null
        }
        return if (reply != null) byteArrayOf(packet[0], command) + reply else byteArrayOf(packet[0], (command.toInt() or 0x80).toByte()) + packet.copyOfRange(2, minOf(packet.size, 3))
    }

    /**
     * The headset's end of the AT data socket: each command written gets its answer ([answerAt]) out of [observeData]. Another socket's
     * end gives its own [answer] (none for null): the WuQi firmware-update socket's ([fotaRequestorFor]). An answer ending in its result
     * code ends with CR LF; one whose value follows the result code ends with that value.
     */
    inner class AtLink(private val answer: (ByteArray) -> ByteArray? = {
        answerAt(String(it).trimEnd('\r', '\n')).let { a -> if (a.endsWith("OK") || a.endsWith("ERROR")) "$a\r\n" else a }.toByteArray()
    }) : IDataRequestor {
        private val connected = BehaviorSubject.createDefault(true)
        private val incoming = PublishSubject.create<ByteArray>()
        private val air = Executors.newSingleThreadScheduledExecutor { Thread(it, "headset AT $address").apply { isDaemon = true } }

        override val socketConnectionStateObservable: Observable<Boolean> = connected.hide()

        override fun init(reconnectOnlySocket: Boolean) {
            if (connected.value != true) connected.onNext(true)
        }

        override fun clear() = connected.onNext(false)

        override fun observeData(): Observable<ByteArray> =
            connected.switchMap { if (it) incoming else Observable.never() }

        /** Sends [text], which the headset reports unasked, to the phone while this link is connected. */
        fun tell(text: String) = air.execute { if (connected.value == true) incoming.onNext(text.toByteArray()) }

        override fun writeData(bytes: ByteArray) {
            val answer = answer(bytes) ?: return
            air.schedule({
                while (!incoming.hasObservers() && connected.value == true) Thread.sleep(10)
                if (connected.value == true) incoming.onNext(answer)
            }, 50, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Its settings as it starts, as a factory reset ([factoryReset]) puts them back: what it holds for its reads but its buds' device
     * info, batteries and boot counts, its mode and its player; what it holds for its AT commands; its buds' key maps, its running EQ
     * set, its side tone's RACE gain and its loudness.
     */
    private val startHeld = HashMap(held - setOf(DEV_INFO, BATT_INFO, BOOT_COUNT, "bos.device.device/mode_info", "bos.media.player/get_playback_info"))
    private val startAtSettings = HashMap(atSettings)
    private val startKeyMaps = keyMaps.map { LinkedHashMap(it) }
    private val startPeqRunning = peqRunning
    private val startSideToneGain = raceSideToneGain
    private val startVolume = volume

    /** A factory reset: its settings back to how it starts (told to their subscribers), then it restarts ([restart]). */
    private fun factoryReset() {
        startHeld.forEach { (key, messages) -> hold(key, *messages.toTypedArray()) }
        atSettings.keys.retainAll(startAtSettings.keys)
        atSettings.putAll(startAtSettings)
        keyMaps.forEachIndexed { i, keyMap -> synchronized(keyMap) { keyMap.putAll(startKeyMaps[i]) } }
        peqRunning = startPeqRunning
        raceSideToneGain = startSideToneGain
        volume = startVolume
        restart()
    }

    companion object {
        /** The system property naming the Bluetooth address that this stand-in answers for. */
        const val PROPERTY = "earbuds.headset.rpc"

        private const val RESPONSE = 1
        private const val STATUS = 2
        private const val ABORT = 3
        private const val NO_SUCH_SERVICE: Byte = 0x21
        // A set it can't do: the status the SDK reads as an IO error.
        private const val REFUSED: Byte = 1

        const val DEV_INFO = "bos.device.device/dev_info"
        const val BATT_INFO = "bos.device.device/batt_info"
        const val SYS_INFO = "bos.device.device/sys_info"
        const val FEATURE_INFO = "bos.feature.feature/get_info"
        const val MIMI_INFO = "bos.mimi.mimi/info"
        const val LANGUAGE_INFO = "bos.language.language/lang_info"
        const val SPATIAL_INFO = "bos.spatial_audio.spatial_audio/info_get"
        const val DEVICE_NAME_GET = "bos.bluetooth.bluetooth/devicename_get"
        const val MODE_READ = "bos.hearing.hearing/mode_read"
        const val PEQ_INFO = "bos.hearing.hearing/peq_info"
        const val PEQ_READ_CONF = "bos.hearing.hearing/peq_read_conf"
        const val PEQ_READ_STATE = "bos.hearing.hearing/peq_read_state"
        const val SIDETONE_READ = "bos.hearing.hearing/sidetone_read"
        const val CRUSHER_STATE = "bos.crusher.crusher/state_get"
        const val VOICE_INFO = "bos.voice_control.voice_control/info"
        const val VOICE_SUBSCRIBE = "bos.voice_control.voice_control/subscribe"
        const val USER_ACTIONS = "bos.action_button.action_button/subscribe"
        const val GET_ACTION = "bos.action_button.action_button/get_action"
        const val INSERTION_MODE = "bos.insertion.insertion/mode_get"
        const val TIME_GET = "bos.device.device/time_get"
        const val LATENCY_GET = "bos.low_latency.low_latency/get"
        const val TASK_INFO = "bos.diagnostics.test_diagnostics/get_task_info"
        const val BOOT_COUNT = "bos.diagnostics.test_diagnostics/boot_count"
        const val CALIBRATION_INFO = "bos.imu_calibration.imu_calibration/info"

        private val HEAD_GESTURES = listOf("nod", "shake", "look_up")

        /** The actions its head gestures can run (the set of another is refused). */
        private val GESTURE_ACTIONS = listOf("telephony.take", "telephony.reject", "media.next")

        private val headsets = ConcurrentHashMap<String, RpcHeadset>()

        /** The headset at [device]'s address (one per address, its state kept across connections). */
        fun of(device: BluetoothDevice): RpcHeadset =
            headsets.getOrPut(device.address) { RpcHeadset(device.address, device.name ?: "Earbuds") }

        /** The headset at [device]'s address, made as [config] (one of the configs its name names: which one, where they share it) when new. */
        fun of(device: BluetoothDevice, config: DeviceConfig): RpcHeadset =
            headsets.getOrPut(device.address) { RpcHeadset(device.address, device.name ?: "Earbuds", config) }

        /** A new link to the stand-in when [PROPERTY] names [device]'s address, else null. */
        @JvmStatic
        fun requestorFor(device: BluetoothDevice): IDataRequestor? =
            if (System.getProperty(PROPERTY).equals(device.address, ignoreCase = true)) of(device).Link() else null

        /** A new AT link to the stand-in when [PROPERTY] names [device]'s address, else null. */
        @JvmStatic
        fun atRequestorFor(device: BluetoothDevice): IDataRequestor? =
            if (System.getProperty(PROPERTY).equals(device.address, ignoreCase = true)) of(device).run { AtLink().also { atLinks += it } } else null

        /** A new link to the stand-in's WuQi firmware-update socket (its frames as OTAProtocolInquireAndAnalyze makes them) when [PROPERTY] names [device]'s address, else null. */
        @JvmStatic
        fun fotaRequestorFor(device: BluetoothDevice): IDataRequestor? =
            if (!System.getProperty(PROPERTY).equals(device.address, ignoreCase = true)) null
            else of(device).run { AtLink { frame -> answerWuQi(wuqiFrames.deblockingHeaderAndFooterByWuQi(frame))?.let(wuqiFrames::packagingHeaderAndFooterByWuQi) } }

        private val wuqiFrames = OTAProtocolInquireAndAnalyze()

        /** The headset's GAIA link (RPC frames as the GAIA client carries them, its replies to [deliver]) when [PROPERTY] names [address], else null. */
        @JvmStatic
        fun gaiaLinkFor(address: String, deliver: (ByteArray) -> Unit): IDataRequestor? =
            if (!System.getProperty(PROPERTY).equals(address, ignoreCase = true)) null
            else BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(address)?.let { of(it).Link(deliver) }

        /** The headset's RACE link in the SPP socket's place when [PROPERTY] names [address], else null. */
        @JvmStatic
        fun raceLinkFor(address: String, handler: Handler?): AbstractPhysical? =
            if (!System.getProperty(PROPERTY).equals(address, ignoreCase = true)) null
            else BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(address)?.let { device -> HeadsetSppLink({ of(device).answerRace(it) }, handler) }

        private fun serviceOf(service: String): ServiceDescriptor? = runCatching {
            Class.forName("com.rentenia.sdk.android.protobuf.${service}Grpc").getMethod("getServiceDescriptor").invoke(null) as ServiceDescriptor
        }.getOrNull()

        private fun methodOf(service: String, method: String): MethodDescriptor<*, *>? =
            serviceOf(service)?.methods?.firstOrNull { it.fullMethodName.substringAfterLast('/') == method }

        private fun MethodDescriptor.Marshaller<*>.prototype() = (this as MethodDescriptor.PrototypeMarshaller<*>).messagePrototype

        /** For a unary setter with a request whose reply is a message: its service's read that replies with that message, else null. */
        private fun readOf(service: String, descriptor: MethodDescriptor<*, *>): String? =
            if (descriptor.type != MethodDescriptor.MethodType.UNARY || descriptor.requestMarshaller.prototype() is BosRpc.Empty ||
                descriptor.responseMarshaller.prototype() is BosRpc.Empty) null
            else serviceOf(service)?.methods?.firstOrNull {
                it != descriptor && it.responseMarshaller.prototype()?.javaClass == descriptor.responseMarshaller.prototype()?.javaClass
            }?.fullMethodName
    }
}
