/*
 * Adapts the callback-driven device control of the Lorvevel SDK to the Rx types of
 * IDeviceDataProvider. Each read or write builds a Single, Observable or Completable whose body
 * hands an anonymous CustomLorvevelDeviceListener to lorvevelManager.deviceControl. The listener
 * turns STATUS_SUCCESS into a value or completion and any other code into an ApiException. Battery
 * reads first fetch the device record, because its role and channel decide how the two battery
 * levels are ordered, and info, name and agent gender also come from that record. Earbuds status
 * is polled on a fixed interval, while the location and battery-observation calls fail at once
 * with MsdkServiceUnavailableException.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.lorvevel.sdk.api.device.LorvevelDevice
import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.message.LorvevelBatteryInfo
import com.lorvevel.sdk.api.message.LorvevelDeviceInfoMsg
import com.lorvevel.sdk.api.utils.LorvevelStatusCode
import com.lorvevel.sdk.api.utils.AudioChannel
import com.lorvevel.sdk.api.utils.DeviceRole
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation
import com.rentenia.sdk.android.api.device.domain.entity.DeviceName
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.vendor.lorvevel.callbacks.CustomLorvevelDeviceListener
import com.rentenia.sdk.android.vendor.di.VendorComponent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.completableTimeout
import rx.singleTimeout
import app.scheduling2.SchedulerProvider

/**
 * Holds only vals, so nothing is cached between calls; each returned stream starts a fresh vendor
 * request every time it is subscribed.
 */
class LorvevelDeviceDataProvider @Inject constructor(
    vendorComponent: VendorComponent,
    private val sideMapper: Mapper<AudioChannel, Gender>,
    private val schedulerProvider: SchedulerProvider
) : IDeviceDataProvider {
    companion object {
        // The Rx adapter DelegatingCallback (lorvevel) hands its value to the wrapped step.
        @JvmStatic
        fun applyDeviceMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        // The bodies of the Single.create / Observable.create calls above, as static steps (see
        // LorvevelDeviceCallback).
        @JvmStatic
        fun subscribeDeviceInfo(provider: LorvevelDeviceDataProvider, emitter: SingleEmitter<LorvevelDevice>) =
            provider.requestLorvevelDeviceInfo(emitter)

        /**
         * Same pattern as subscribeDeviceInfo, applied to the TWS connection read.
         */
        @JvmStatic
        fun subscribeDeviceStatus(provider: LorvevelDeviceDataProvider, emitter: SingleEmitter<EarbudsStatus>) =
            provider.requestEarbudsStatus(emitter)

        /**
         * Yields the raw AudioChannel of the first device record, before sideMapper turns it into
         * a Gender.
         */
        @JvmStatic
        fun subscribeDeviceSide(provider: LorvevelDeviceDataProvider, emitter: SingleEmitter<AudioChannel>) =
            provider.requestAgentGender(emitter)

        /**
         * Each call registers another global listener through requestCallState.
         */
        @JvmStatic
        fun emitDeviceUpdates(provider: LorvevelDeviceDataProvider, emitter: ObservableEmitter<Any>) =
            provider.requestCallState(emitter)

        /**
         * One tick of the earbuds status polling.
         */
        @JvmStatic
        fun onPollTick(provider: LorvevelDeviceDataProvider, tick: Long): ObservableSource<EarbudsStatus> =
            provider.pollEarbudsStatus(tick)

        /**
         * The battery read that follows the device information read in getBatteryStatus.
         */
        @JvmStatic
        fun onDeviceChanged(provider: LorvevelDeviceDataProvider, device: LorvevelDevice): Single<BatteryStatus> =
            Single.create { emitter: SingleEmitter<BatteryStatus> -> provider.requestBatteryStatus(device, emitter) }

        /** The update consumers hand each value on to their function. */
        @JvmStatic
        fun acceptDeviceUpdate(handler: (Any?) -> Any?, value: Any?) {
            // The handler's return value is discarded.
            handler.invoke(value)
        }

        /** See acceptDeviceUpdate. */
        @JvmStatic
        fun acceptDeviceEvent(handler: (Any?) -> Any?, value: Any?) {
            handler.invoke(value)
        }

        /** The channel of the device, as the agent-gender read hands it on. */
        @JvmStatic
        fun mapDeviceToSide(lorvevelDevice: LorvevelDevice): AudioChannel = lorvevelDevice.channel

        /**
         * Builds a DeviceInfo from the vendor record and fills the fields the record does not
         * supply with DeviceInfo's UNDEFINED constants. Example: role TWS_SLAVE with channel
         * STEREO_LEFT gives agentRole STEREO_LEFT.value and side LEFT. Any role other than the two
         * TWS roles gives NONE_CHANNEL.value and OTHER, whatever the channel is.
         */
        @JvmStatic
        fun mapDeviceToInfo(lorvevelDevice: LorvevelDevice): DeviceInfo {
            val fwRevision = lorvevelDevice.firmwareVer
            val hwRevision = lorvevelDevice.deviceVid
            // A null MAC here, or a null product id below, becomes an empty string, so those
            // DeviceInfo fields are never null.
            val hardwareId = lorvevelDevice.deviceMAC ?: ""
            val isTws = lorvevelDevice.role == DeviceRole.TWS_MASTER || lorvevelDevice.role == DeviceRole.TWS_SLAVE
            val agentRole = if (isTws)
                lorvevelDevice.channel.value
            else
                AudioChannel.NONE_CHANNEL.value
            val name = lorvevelDevice.devicePid ?: ""
            // Uses its own fixed channel-to-Gender rule rather than the injected sideMapper, so a
            // TWS device on any channel other than the two stereo ones gets OTHER.
            val side = if (isTws) {
                when (lorvevelDevice.channel) {
                    AudioChannel.STEREO_LEFT -> Gender.LEFT
                    AudioChannel.STEREO_RIGHT -> Gender.RIGHT
                    else -> Gender.OTHER
                }
            } else {
                Gender.OTHER
            }

            return DeviceInfo(
                DeviceInfo.UNDEFINED_FIELD,
                agentRole,
                hwRevision,
                name,
                DeviceInfo.UNDEFINED_SW_VERSION,
                fwRevision,
                DeviceInfo.UNDEFINED_HW_VERSION,
                DeviceInfo.UNDEFINED_REVISION,
                hardwareId,
                DeviceInfo.UNDEFINED_FIELD,
                DeviceInfo.UNDEFINED_FIELD,
                DeviceInfo.UNDEFINED_FIELD,
                side
            )
        }

        /**
         * Serves both as the polling period in milliseconds for observeEarbudsStatus and as the
         * value handed to singleTimeout for each poll, so changing it changes both.
         */
        private const val EARBUDS_STATUS_INTERVAL = 10_000L
    }

    /**
     * Taken once from vendorComponent at construction. Every request goes through its
     * deviceControl, and isPartnerExisting reads its sdk.
     */
    private val lorvevelManager = vendorComponent.lorvevelManager

    /**
     * Only logs a message and changes no state.
     */
    override fun clear() {
        SdkLog.d("Data provider clear")
    }

    override fun isPartnerExisting(): Boolean {
        return lorvevelManager.sdk.partnerExisting
    }

    /**
     * Reads the device channel, then converts it with the injected sideMapper. Subscription and
     * success are logged through the two helpers below, and the whole chain is passed to
     * singleTimeout with 10_000L.
     */
    override fun getAgentGender(): Single<Gender> {
        SdkLog.d("getAudioChannel")
        return Single.create { emitter: SingleEmitter<AudioChannel> ->
            requestAgentGender(emitter)
        }
            .map(sideMapper::map)
            .doOnSubscribe { subscription -> logAgentGenderSubscribed(subscription) }
            .doOnSuccess { gender -> logAgentGenderSuccess(gender) }
            .singleTimeout(10_000L, schedulerProvider, "getAgentGender")
    }

    private fun requestAgentGender(emitter: SingleEmitter<AudioChannel>) {
        SdkLog.d("getAudioChannel getDeviceInfo")
        lorvevelManager.deviceControl.getDeviceInfo(object : CustomLorvevelDeviceListener() {
            override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                SdkLog.d("getAudioChannel received $code")
                super.onRead(code, msg)
                // Checks every step of the message shape before casting: the success code, a
                // LorvevelDeviceInfoMsg, List content that is not empty, and a LorvevelDevice as
                // the first element. Any mismatch, including an empty list, ends the Single with
                // ApiException.
                if (code == LorvevelStatusCode.STATUS_SUCCESS
                    && msg is LorvevelDeviceInfoMsg
                    && msg.msgContent is List<*>
                    && (msg.msgContent as List<*>).isNotEmpty()
                    && (msg.msgContent as List<*>)[0] is LorvevelDevice
                ) {
                    // Only the first device in the list is used.
                    val device = (msg.msgContent as List<*>)[0] as LorvevelDevice
                    emitter.onSuccess(device.channel)
                } else {
                    emitter.onError(ApiException("Cannot read device information"))
                }
            }
        })
    }

    /**
     * The subscription argument is not read; the helper only logs.
     */
    private fun logAgentGenderSubscribed(subscription: Disposable) {
        SdkLog.d("getAudioChannel subscribed")
    }

    private fun logAgentGenderSuccess(gender: Gender) {
        SdkLog.d("getAudioChannel success $gender")
    }

    /**
     * The device record must be read first because mapBatteryStatus needs its role and channel to
     * place the levels. The inner read passes 20_000L and the whole chain 10_000L to
     * singleTimeout.
     */
    override fun getBatteryStatus(): Single<BatteryStatus> =
        getLorvevelDeviceInfo(20_000L)
            .flatMap { info ->
                Single.create { emitter: SingleEmitter<BatteryStatus> ->
                    requestBatteryStatus(info, emitter)
                }
            }
            .singleTimeout(10_000L, schedulerProvider, "getBatteryStatus")

    private fun requestBatteryStatus(lorvevelDevice: LorvevelDevice, emitter: SingleEmitter<BatteryStatus>) {
        lorvevelManager.deviceControl.getBatteryInfo(object : CustomLorvevelDeviceListener() {
            override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                super.onRead(code, msg)
                // A failed status and content that is not LorvevelBatteryInfo, including a null
                // msg, both end with the same ApiException.
                if (code == LorvevelStatusCode.STATUS_SUCCESS) {
                    val msgContent = msg?.msgContent
                    if (msgContent is LorvevelBatteryInfo) {
                        emitter.onSuccess(mapBatteryStatus(lorvevelDevice, msgContent))
                    } else {
                        emitter.onError(ApiException("Cannot read battery status"))
                    }
                } else {
                    emitter.onError(ApiException("Cannot read battery status"))
                }
            }
        })
    }

    /**
     * Wraps the deviceName of the first device record.
     */
    override fun getDeviceName(): Single<DeviceName> =
        getLorvevelDeviceInfo(20_000L)
            .map(::toDeviceName)

    /**
     * Emits tick 0 at once and then one tick every EARBUDS_STATUS_INTERVAL milliseconds on the io
     * scheduler. Each tick starts a new TWS read through flatMap, so a slow read can overlap the
     * next one. A single failed read ends the whole stream, because flatMap passes errors
     * downstream.
     */
    override fun observeEarbudsStatus(): Observable<EarbudsStatus> =
        Observable.interval(0, EARBUDS_STATUS_INTERVAL, TimeUnit.MILLISECONDS, schedulerProvider.io())
            .flatMap { pollEarbudsStatus(it) }

    override fun setDeviceName(name: String): Completable =
        Completable.create { emitter: CompletableEmitter ->
            requestSetDeviceName(name, emitter)
        }
            .completableTimeout(10_000L, schedulerProvider, "setDeviceName")

    private fun requestSetDeviceName(name: String, emitter: CompletableEmitter) {
        lorvevelManager.deviceControl
            .setDeviceName(name, object : CustomLorvevelDeviceListener() {
                // Completion is signalled from onChanged, not onRead. Any non-success code ends
                // the Completable with ApiException.
                override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                    super.onChanged(code, msg)
                    if (code == LorvevelStatusCode.STATUS_SUCCESS) {
                        emitter.onComplete()
                    } else {
                        emitter.onError(ApiException("Cannot change advertisement name"))
                    }
                }
            })
    }

    override fun getDeviceInfo(): Single<DeviceInfo> =
        getLorvevelDeviceInfo(10_000L)
            .map(::toDeviceInfo)

    /**
     * Shared by getBatteryStatus, getDeviceName and getDeviceInfo, which differ only in the
     * timeout they pass.
     */
    private fun getLorvevelDeviceInfo(timeout: Long): Single<LorvevelDevice> =
        Single.create { emitter: SingleEmitter<LorvevelDevice> ->
            requestLorvevelDeviceInfo(emitter)
        }
            .singleTimeout(timeout, schedulerProvider, "getLorvevelDeviceInfo")

    private fun requestLorvevelDeviceInfo(emitter: SingleEmitter<LorvevelDevice>) {
        lorvevelManager.deviceControl.getDeviceInfo(object : CustomLorvevelDeviceListener() {
            override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                super.onRead(code, msg)
                if (code == LorvevelStatusCode.STATUS_SUCCESS) {
                    // Takes the first element of the message's device list.
                    emitter.onSuccess(((msg as LorvevelDeviceInfoMsg).msgContent as List<*>)[0] as LorvevelDevice)
                } else {
                    emitter.onError(ApiException("Cannot read device information"))
                }
            }
        })
    }

    private fun toDeviceName(lorvevelDevice: LorvevelDevice): DeviceName = DeviceName(lorvevelDevice.deviceName)

    private fun toDeviceInfo(lorvevelDevice: LorvevelDevice): DeviceInfo = mapDeviceToInfo(lorvevelDevice)
    /**
     * This method and the two below fail on subscription with MsdkServiceUnavailableException and
     * never touch the device.
     */
    override fun observeDeviceLocationStateChanges(): Observable<DeviceLocation> = Observable.error(MsdkServiceUnavailableException())

    override fun setDeviceLocationState(state: State): Completable = Completable.error(MsdkServiceUnavailableException())

    override fun getDeviceLocationState(): Single<DeviceLocation> = Single.error(MsdkServiceUnavailableException())

    /**
     * The stream has no completion path of its own, so it stays open until it is disposed or the
     * listener reports an error.
     */
    override fun observeCallState(): Observable<Any> =
        Observable.create<Any> { emitter ->
            requestCallState(emitter)
       }

    private fun requestCallState(emitter: ObservableEmitter<Any>) {
        lorvevelManager.deviceControl.registerGlobalListener(object : CustomLorvevelDeviceListener() {
            override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                super.onRead(code, msg)
                // A successful read only logs its content and emits nothing to subscribers. Any
                // other code ends the stream with ApiException.
                if (code == LorvevelStatusCode.STATUS_SUCCESS) {
                    SdkLog.d("${msg?.msgContent}")
                } else {
                    emitter.onError(ApiException("Couldn't get call state"))
                }
            }
        })
    }

    /**
     * Fails like the location methods, and interval is not used.
     */
    override fun observeBatteryStatus(interval: Long): Observable<BatteryStatus> = Observable.error(MsdkServiceUnavailableException())

    /**
     * One TWS read, with the poll interval value passed to singleTimeout.
     */
    private fun getEarbudsStatus(): Single<EarbudsStatus> =
        Single.create { emitter: SingleEmitter<EarbudsStatus> ->
            requestEarbudsStatus(emitter)
        }
            .singleTimeout(EARBUDS_STATUS_INTERVAL, schedulerProvider, "getEarbudsStatus")

    private fun requestEarbudsStatus(emitter: SingleEmitter<EarbudsStatus>) {
        lorvevelManager.deviceControl.getTwsConnectStatus(object : CustomLorvevelDeviceListener() {
            override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                super.onRead(code, msg)
                if (code == LorvevelStatusCode.STATUS_SUCCESS) {
                    // The content is cast to Boolean: true maps to PAIR and false to SINGLE.
                    val state = msg?.msgContent as Boolean
                    val status = if (state) {
                        EarbudsStatus.PAIR
                    } else {
                        EarbudsStatus.SINGLE
                    }
                    emitter.onSuccess(status)
                } else {
                    emitter.onError(ApiException("Cannot get TWS state"))
                }
            }
        })
    }

    /**
     * tick is not used, so every tick issues the same read.
     */
    private fun pollEarbudsStatus(tick: Long): ObservableSource<EarbudsStatus> {
        return getEarbudsStatus().toObservable()
    }

    /**
     * Devices outside the two TWS roles get the three-argument BatteryStatus, with zeros in the
     * first two places and masterLevel last.
     */
    fun mapBatteryStatus(lorvevelDevice: LorvevelDevice, batteryInfo: LorvevelBatteryInfo): BatteryStatus {
        val isTws = lorvevelDevice.role == DeviceRole.TWS_MASTER || lorvevelDevice.role == DeviceRole.TWS_SLAVE
        return if (!isTws) {
            BatteryStatus(0, 0, batteryInfo.masterLevel)
        } else {
            val isMasterLeft = lorvevelDevice.channel == AudioChannel.STEREO_LEFT

            // result.first is the level of the passed device itself (masterLevel if it is the
            // master, slaveLevel if it is the slave), and result.second is that of its peer.
            val result = if (lorvevelDevice.role == DeviceRole.TWS_MASTER) {
                Pair(batteryInfo.masterLevel, batteryInfo.slaveLevel)
            } else {
                Pair(batteryInfo.slaveLevel, batteryInfo.masterLevel)
            }

            val masterLevel = result.first
            val slaveLevel = result.second

            // The device's own level goes first only when its channel is STEREO_LEFT. Example: a
            // TWS_SLAVE on STEREO_RIGHT with masterLevel 80 and slaveLevel 60 gives result (60,
            // 80), then BatteryStatus(80, 60).
            if (isMasterLeft) {
                BatteryStatus(masterLevel, slaveLevel)
            } else {
                BatteryStatus(slaveLevel, masterLevel)
            }
        }
    }
}
