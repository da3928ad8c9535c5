/*
 * Bundles many small callbacks into one class. Each instance holds a numeric kind, a target and an
 * argument, and whichever callback method is invoked uses kind to pick a static helper, casting
 * target and argument to that helper's parameter types. It implements RxJava's SingleOnSubscribe,
 * CompletableOnSubscribe and ObservableOnSubscribe, plus the jieli library's
 * BaseCbManager.CallbackImpl and CbBasicHelper.ICallbackHandler, so one instance can be handed to
 * any of those APIs. Kind numbers are split between the methods, and each method sends every kind
 * it does not match to its own else branch, so the kind must fit the method that will run. A
 * mismatched kind or argument type only fails when the method runs, as a ClassCastException from
 * one of the casts.
 */
package com.rentenia.sdk.android.api.audio.data.common

import Fu.b_2
import Ju.Z_2
import Ku.a_2
import Yq.g_2
import Zu.k
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.lorvevel.sdk.api.device.LorvevelDevice
import com.lorvevel.sdk.api.message.LorvevelLeAudioBroadcastSource
import com.rentenia.sdk.android.api.audio.feature.domain.outputMode.AudioOutputModeMockImpl
import com.rentenia.sdk.android.api.device.data.device.lorvevel.LorvevelDeviceDataProvider
import com.rentenia.sdk.android.api.fota.data.qcomm.QcommFotaProvider
import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings
import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataSourceImpl
import com.rentenia.sdk.android.bravonix.data.lorvevel.LorvevelBravonixDataProvider
import com.rentenia.sdk.android.devices.interactor.DeviceResolverImpl
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.bytearray.ByteArrayTransport
import com.rentenia.sdk.android.transport.race.RaceTransport
import com.rentenia.sdk.android.transport.rpc.RpcTransport
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelConnectionManager
import com.rentenia.sdk.android.vendor.qcomm.QcommConnectionManager
import com.jieli.bluetooth.bean.base.VoiceMode
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo
import com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo
import com.jieli.bluetooth.bean.device.eq.ReverberationParam
import com.jieli.bluetooth.bean.device.hearing.HearingAssistInfo
import com.jieli.bluetooth.bean.device.light.LightControlInfo
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo
import com.jieli.bluetooth.bean.device.music.PlayModeInfo
import com.jieli.bluetooth.bean.device.status.BatteryInfo
import com.jieli.bluetooth.bean.device.status.DevStorageInfo
import com.jieli.bluetooth.bean.device.voice.VoiceFunc
import com.jieli.bluetooth.impl.callback.BaseCbManager
import com.jieli.bluetooth.impl.callback.OnBtBleListenerHelper
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener
import com.jieli.bluetooth.tool.callback.CbBasicHelper
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager
import cr.f_2
import kotlin.jvm.internal.y_2
import io.reactivex.rxjava3.core.SingleOnSubscribe as F_2
import io.reactivex.rxjava3.core.CompletableOnSubscribe as e_2
import io.reactivex.rxjava3.core.ObservableOnSubscribe as s_2

// Runs one of several callbacks, selected by [kind], on [target] and [argument]
class ActionDispatcher(val kind: Int, val target: Any, val argument: Any) : F_2, e_2, s_2,
    BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
    @Throws(MsdkException::class)
    override fun d(emitter: b_2) = when (kind) {
        1 -> {
            AudioOutputModeMockImpl.applyOutputMode(target as AudioOutputModeMockImpl, argument as AudioOutputMode, emitter)
        }
        3 -> {
            LorvevelDeviceDataProvider.setDeviceName(target as LorvevelDeviceDataProvider, argument as String, emitter)
        }
        6 -> {
            LorvevelBravonixDataProvider.selectSource(target as LorvevelBravonixDataProvider, argument as LorvevelLeAudioBroadcastSource, emitter)
        }
        12 -> {
            LorvevelConnectionManager.subscribeConnect(target as LorvevelConnectionManager, argument as ConnectionService, emitter)
        }
        13 -> {
            LorvevelConnectionManager.subscribeDisconnect(target as LorvevelConnectionManager, argument as y_2, emitter)
        }
        else -> {
            // Every kind other than 1, 3, 6, 12 and 13 lands here, including kinds meant for other
            // methods, so target must then be a QcommConnectionManager and argument a
            // ConnectionService.
            QcommConnectionManager.connectOrReconnect(target as QcommConnectionManager, argument as ConnectionService, emitter)
        }
    }

    /**
     * Matches kinds 0, 2, 5, 8, 9 and 10, and every other kind is routed to RpcTransport, so
     * target must then be an RpcTransport and argument a k.
     */
    @Throws(MsdkException::class)
    override fun e(callback: a_2) = when (kind) {
        0 -> {
            GaiaHearingDataProvider.subscribeAcState(target as GaiaHearingDataProvider, argument as g_2, callback)
        }
        2 -> {
            LorvevelDeviceDataProvider.subscribeLorvevelDevice(target as LorvevelDeviceDataProvider, argument as LorvevelDevice, callback)
        }
        5 -> {
            GaiaUiDataSourceImpl.subscribeGestureConfig(target as GaiaUiDataSourceImpl, argument as f_2, callback)
        }
        8 -> {
            // Both slots are cast to BluetoothDevice, so the caller must put a device in target
            // and in argument.
            DeviceResolverImpl.fetchUuids(target as BluetoothDevice, argument as BluetoothDevice, callback)
        }
        9 -> {
            ByteArrayTransport.subscribeDelayedCommand(target as ByteArrayTransport, argument as ByteArray, callback)
        }
        10 -> {
            // The order is reversed here: target holds the ByteArray command and argument holds
            // the RaceTransport, unlike the transport-first order of kind 9.
            RaceTransport.sendCommandOnEmitter(target as ByteArray, argument as RaceTransport, callback)
        }
        else -> {
            RpcTransport.emitProcessedData(target as RpcTransport, argument as k, callback)
        }
    }

    /**
     * Only kind 4 is matched explicitly. Every other kind is read as an Bravonix subgroup
     * subscription, so the target must then be an LorvevelBravonixDataProvider.
     */
    override fun l(emitter: Z_2) = when (kind) {
        // Kind 4 reaches FOTA only through this method, because passing the same instance to d or
        // e would send kind 4 to their else branches.
        4 -> {
            QcommFotaProvider.subscribeEmitter(target as QcommFotaProvider, argument as FotaSettings, emitter)
        }
        else -> {
            LorvevelBravonixDataProvider.subscribeSubgroups(target as LorvevelBravonixDataProvider, argument as BravonixSource, emitter)
        }
    }

    /**
     * Here source, the value handed in by the jieli callback helpers, is cast to the listener
     * type, while target and argument carry the event data; kinds 15 to 28 are matched and any
     * other kind falls to the String branch.
     */
    override fun onCallback(source: Any?) = when (kind) {
        15 -> {
            // Kind 15 is the only one routed to OnBtBleListenerHelper, and it takes a GATT handle
            // and a characteristic instead of a device.
            OnBtBleListenerHelper.a(target as BluetoothGatt, argument as BluetoothGattCharacteristic, source as OnBtBleListener)
        }
        16 -> {
            // Every RcspEventListenerManager branch calls a method named a, and the static type
            // the argument is cast to picks the overload at compile time; for example, kind 20
            // casts to PlayModeInfo and so reaches the PlayModeInfo overload.
            RcspEventListenerManager.a(target as BluetoothDevice, argument as ConnectedBtInfo, source as IRcspEventListener)
        }
        17 -> {
            RcspEventListenerManager.a(target as BluetoothDevice, argument as DevStorageInfo, source as IRcspEventListener)
        }
        18 -> {
            RcspEventListenerManager.a(target as BluetoothDevice, argument as BatteryInfo, source as IRcspEventListener)
        }
        19 -> {
            RcspEventListenerManager.a(target as BluetoothDevice, argument as LightControlInfo, source as IRcspEventListener)
        }
        20 -> {
            RcspEventListenerManager.a(target as BluetoothDevice, argument as PlayModeInfo, source as IRcspEventListener)
        }
        21 -> {
            RcspEventListenerManager.a(target as BluetoothDevice, argument as ReverberationParam, source as IRcspEventListener)
        }
        22 -> {
            RcspEventListenerManager.a(target as BluetoothDevice, argument as ID3MusicInfo, source as IRcspEventListener)
        }
        23 -> {
            RcspEventListenerManager.a(target as BluetoothDevice, argument as HearingAssistInfo, source as IRcspEventListener)
        }
        24 -> {
            RcspEventListenerManager.a(target as BluetoothDevice, argument as MusicStatusInfo, source as IRcspEventListener)
        }
        25 -> {
            RcspEventListenerManager.a(target as BluetoothDevice, argument as VoiceMode, source as IRcspEventListener)
        }
        26 -> {
            RcspEventListenerManager.a(target as BluetoothDevice, argument as DynamicLimiterParam, source as IRcspEventListener)
        }
        27 -> {
            RcspEventListenerManager.a(target as BluetoothDevice, argument as VoiceFunc, source as IRcspEventListener)
        }
        28 -> {
            RcspEventListenerManager.a(target as BluetoothDevice, argument as EqPresetInfo, source as IRcspEventListener)
        }
        else -> {
            // Catches every kind not listed above, so an unknown kind is treated as a String
            // event, and a non-String argument throws ClassCastException.
            RcspEventListenerManager.a(target as BluetoothDevice, argument as String, source as IRcspEventListener)
        }
    }
}
