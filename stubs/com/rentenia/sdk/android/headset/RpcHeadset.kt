package com.rentenia.sdk.android.headset

import android.bluetooth.BluetoothDevice
import com.google.protobuf.Internal
import com.google.protobuf.MessageLite
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.rentenia.sdk.android.protobuf.BosBluetooth
import com.rentenia.sdk.android.protobuf.BosCrusher
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc
import com.rentenia.sdk.android.protobuf.BosFeatureRpc
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes.Gender
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.protobuf.BosInsertion
import com.rentenia.sdk.android.protobuf.BosLanguageRpc
import com.rentenia.sdk.android.protobuf.BosLowLatencyRpc
import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.protobuf.BosRpcEcho
import com.rentenia.sdk.android.protobuf.BosSpatialAudio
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
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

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
 * actions and the wear detection also change what it reports for their reads. It echoes an echo
 * request. Any other read is answered from what the headset holds for it ([hold]); a read of
 * something it holds nothing for goes unanswered. A service it doesn't serve ([services]) is refused
 * with the status "no such service". A streaming read asked with subscribe set (or a "subscribe"
 * method) stays open: it gets the held value, then a notification each time that value changes.
 *
 * It starts as a headset that is on and charged: its name (the one the phone sees), both buds and
 * the case at 100 %, firmware 1.0.0, its system info, noise control off and its EQ (two presets,
 * the first active), and personal sound's info (off, intensity 0).
 *
 * RequestorFactory hands it out instead of the Bluetooth socket when the system property
 * [PROPERTY] names the device's address.
 */
class RpcHeadset(val address: String, name: String) {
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

    init {
        hold(DEV_INFO, BosDeviceInfoRpc.DevInfoResponse.newBuilder().setModel(name).setType("earbuds")
            .setFwver("1.0.0").setHwver("1.0.0").setSdkver("1.0").setSn(address).build())
        hold(BATT_INFO, BosDeviceInfoRpc.BattInfoResponse.newBuilder()
            .addAllBattinfo(listOf(Gender.LEFT, Gender.RIGHT, Gender.UNSPECIFIED).map {
                BosDeviceInfoRpc.BattInfo.newBuilder().setGender(it).setLevel(100).build()
            }).build())
        hold(SYS_INFO, BosDeviceInfoRpc.SysInfoResponse.newBuilder().setBosver("1.0.0").setBosrev("1").build())
        hold(DEVICE_NAME_GET, BosBluetooth.AdvNameResponse.newBuilder().setName(name).build())
        hold(MODE_READ, BosHearing.ModeState.newBuilder().setActive(BosHearing.Mode.OFF).build())
        hold(PEQ_INFO, BosHearing.PEQInfo.newBuilder().setMaxBandCount(5).setMinFrequency(20).setMaxFrequency(20000)
            .setMinGain(-12f).setMaxGain(12f).setGainSteps(25f).setMinQ(0.5f).setMaxQ(4f).setQSteps(8f).build())
        hold(PEQ_READ_CONF,
            BosHearing.PEQReadConfResponse.newBuilder().setId(1).setName("Flat").setEditable(false).build(),
            BosHearing.PEQReadConfResponse.newBuilder().setId(2).setName("Custom").setEditable(true).build())
        hold(PEQ_READ_STATE, BosHearing.PEQReadStateResponse.newBuilder().setEnabled(true).setCurrent(1).build())
        hold(MIMI_INFO, BosMimiRpc.InfoResponse.getDefaultInstance())
    }

    /** How a setting changes what the headset reports. */
    private val effects: Map<String, (MessageLite) -> Unit> = mapOf(
        "bos.hearing.hearing/mode_configure" to { m ->
            val configure = m as BosHearing.ModeConfigure
            val state = (held[MODE_READ]?.last() as BosHearing.ModeState? ?: BosHearing.ModeState.getDefaultInstance()).toBuilder()
            val settings = BosHearing.ModeSettings.newBuilder().setGain(configure.gain).setPreset(configure.preset).build()
            when (configure.mode) {
                BosHearing.Mode.ANC -> state.anc = settings
                BosHearing.Mode.AT -> state.at = settings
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
            hold("bos.low_latency.low_latency/get", BosLowLatencyRpc.LowLatencyResponse.newBuilder().setMode((m as BosLowLatencyRpc.LowLatencyRequest).mode).build())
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

    /** Reads computed from the request itself. */
    private val answers: Map<String, (MessageLite) -> MessageLite> = mapOf(
        "echo/echo" to { m -> BosRpcEcho.RpcEchoResponse.newBuilder().setName((m as BosRpcEcho.RpcEchoRequest).name).build() },
    )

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

    /** A read naming one item (by id, earbud or feature id) gets only the held messages of that item. */
    private fun MessageLite.matches(request: MessageLite): Boolean = listOf("getId", "getGender", "getFid", "getConfig", "getEkg", "getMapper").all { getter ->
        val asked = request.field(getter)
        asked == null || asked == 0 || asked == "" || asked is Internal.EnumLite && asked.number == 0 || field(getter) == asked
    }

    private fun MessageLite.flag(getter: String) = runCatching { javaClass.getMethod(getter).invoke(this) == true }.getOrDefault(false)
    private fun MessageLite.field(getter: String) = runCatching { javaClass.getMethod(getter).invoke(this) }.getOrNull()

    private class Subscription(val link: Link, val key: String, val header: ByteArray)

    /** The headset's end of one SPP socket: what the SDK writes is read here, what the headset sends comes out of [observeData]. */
    inner class Link : IDataRequestor {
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
        override fun writeData(bytes: ByteArray) = frames.input(bytes)

        internal fun send(header: ByteArray, message: MessageLite, final: Boolean) =
            send(header, RESPONSE, final, message.toByteArray())

        internal fun sendStatus(header: ByteArray, status: Byte) = send(header, STATUS, true, byteArrayOf(status))

        private fun send(header: ByteArray, type: Int, final: Boolean, payload: ByteArray) {
            val frame = header.copyOf().apply { this[0] = ((type shl 2) or (if (final) 0x10 else 0)).toByte() } + payload
            val bytes = OutgoingFrame.compose(TransportLayerProtocol.TRANSPORT_LAYER_BOSRPC, true, frame)
            air.schedule({
                // What arrives before the SDK reads the socket waits for the reader, as in a socket's buffer.
                while (!incoming.hasObservers() && connected.value == true) Thread.sleep(10)
                if (connected.value == true) incoming.onNext(bytes)
            }, 50, TimeUnit.MILLISECONDS)
        }
    }

    companion object {
        /** The system property naming the Bluetooth address that this stand-in answers for. */
        const val PROPERTY = "earbuds.headset.rpc"

        private const val RESPONSE = 1
        private const val STATUS = 2
        private const val ABORT = 3
        private const val NO_SUCH_SERVICE: Byte = 0x21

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
        const val GET_ACTION = "bos.action_button.action_button/get_action"
        const val INSERTION_MODE = "bos.insertion.insertion/mode_get"

        private val headsets = ConcurrentHashMap<String, RpcHeadset>()

        /** The headset at [device]'s address (one per address, its state kept across connections). */
        fun of(device: BluetoothDevice): RpcHeadset =
            headsets.getOrPut(device.address) { RpcHeadset(device.address, device.name ?: "Earbuds") }

        /** A new link to the stand-in when [PROPERTY] names [device]'s address, else null. */
        @JvmStatic
        fun requestorFor(device: BluetoothDevice): IDataRequestor? =
            if (System.getProperty(PROPERTY).equals(device.address, ignoreCase = true)) of(device).Link() else null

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
