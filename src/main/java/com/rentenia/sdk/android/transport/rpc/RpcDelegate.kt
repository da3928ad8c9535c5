/*
 * Routes calls from several single-method interfaces to static helpers, picking the helper by the
 * integer kind set at construction and casting target to the type that helper expects. One class
 * serves as a mapper, predicate, object constructor, d_2 implementation and auth sender. Each
 * method reads kind on its own, so an instance built for one method, when called through another,
 * lands in that method's else branch. A target of the wrong type throws ClassCastException at the
 * cast.
 */
package com.rentenia.sdk.android.transport.rpc

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.api.feature.feature.CallbackDispatcher
import com.rentenia.sdk.android.api.ui.data.gaia.StaticDispatchFunction
import com.rentenia.sdk.android.devices.interactor.TaskDispatchFunction
import com.rentenia.sdk.android.udc.control.rpc.RpcStreamControllerApi
import com.rentenia.sdk.android.udc.control.rpc.RpcStreamControllerFunction
import com.rentenia.sdk.android.udc.impl.DataChainApiImpl
import com.rentenia.sdk.android.udc.impl.LambdaDispatcher
import com.rentenia.sdk.android.utils.DeviceConfigUtil
import com.rentenia.sdk.android.vendor.qcomm.QcommConnectionManager
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.jieli.audio.media_player.Music
import com.jieli.audio.media_player.d_2
import com.jieli.audio.media_player.i_2
import com.jieli.bluetooth.impl.RcspAuth
import com.jieli.bluetooth.impl.rcsp.RcspOpImpl
import config.DeviceConfigCallback
import app.connection.DeviceSetupLambda
import functions.Mapper
import functions.Predicate
import java.lang.reflect.Constructor
import io.reactivex.rxjava3.core.ObservableSource

/**
 * Dispatches to one of several callbacks on [target], selected by [kind].
 */
class RpcDelegate(
    val target: Any,
    val kind: Int,
) : Mapper,
    Predicate,
    ObjectConstructor<Any>,
    d_2,
    RcspAuth.IRcspAuthOp {
    /**
     * Kinds with no case here, such as 3, 7 or 17, reach the else branch, which casts target to
     * DeviceSetupLambda and its result to ObservableSource.
     */
    override fun apply(it: Any): Any =
        when (kind) {
            0 -> RpcTransport.applyIncomingFunction(target as RpcTransportCallback, it)
            1 -> RpcTransport.applyCompletionFunction(target as StaticDispatchFunction, it)
            // Kinds 2, 4, 8 and 9 all expect a DeviceInfoContinuation target and differ only in
            // which RpcTransport helper they call.
            2 -> RpcTransport.applyConnectionFunction(target as DeviceInfoContinuation, it)
            4 -> RpcTransport.applyMatchingFunction(target as DeviceInfoContinuation, it)
            5 -> RpcTransport.applyResponseFunction(target as CallbackDispatcher, it)
            6 -> RpcTransport.applyResponseMapper(target as TaskDispatchFunction, it)
            8 -> RpcTransport.applySendFunction(target as DeviceInfoContinuation, it)
            9 -> RpcTransport.applyDataFunction(target as DeviceInfoContinuation, it)
            // Kinds 10 to 12 go to the stream-controller API. Kinds 13 to 16 go to the data-chain
            // implementation, where 13 takes a StaticDispatchFunction and 14 to 16 take a
            // LambdaDispatcher.
            10 -> RpcStreamControllerApi.invokeListChannels(target as RpcStreamControllerFunction, it)
            11 -> RpcStreamControllerApi.invokeSubscribe(target as RpcStreamControllerFunction, it)
            12 -> RpcStreamControllerApi.invokeGetState(target as RpcStreamControllerFunction, it)
            13 -> DataChainApiImpl.mapToStreamData(target as StaticDispatchFunction, it)
            14 -> DataChainApiImpl.invokeObserveFunction(target as LambdaDispatcher, it)
            15 -> DataChainApiImpl.invokePcmObserveFunction(target as LambdaDispatcher, it)
            16 -> DataChainApiImpl.invokeStreamObservable(target as LambdaDispatcher, it)
            // Kinds 18 and 20 take a DeviceConfigCallback target, while 19 in the same group takes
            // a LambdaDispatcher.
            18 -> DeviceConfigUtil.applyToSingle(target as DeviceConfigCallback, it)
            19 -> DeviceConfigUtil.applyToUuidArray(target as LambdaDispatcher, it)
            20 -> DeviceConfigUtil.applyToList(target as DeviceConfigCallback, it)
            else -> (target as DeviceSetupLambda).invoke(it) as ObservableSource
        }

    /**
     * Any kind other than 3, 7, 17 or 21 runs the reconnect-state test, with target cast to
     * LambdaDispatcher.
     */
    override fun test(t: Any?): Boolean =
        when (kind) {
            3 -> RpcTransport.testBooleanPredicate(target as StaticDispatchFunction, t)
            7 -> RpcTransport.testFeaturePredicate(target as CallbackDispatcher, t)
            17 -> DeviceConfigUtil.testDeviceConfig(target as DeviceConfigCallback, t)
            21 -> QcommConnectionManager.testDisconnectedState(target as LambdaDispatcher, t)
            else -> QcommConnectionManager.testReconnectState(target as LambdaDispatcher, t)
        }

    /**
     * Kind 23 expects a Constructor target, and every other kind treats target as a Class.
     */
    override fun construct(): Any? =
        when (kind) {
            23 -> ConstructorConstructor.s(target as Constructor<*>)
            else -> ConstructorConstructor.e(target as Class<*>)
        }

    // Both branches always end in a NullPointerException.
    override fun a() {
        when (kind) {
            25 -> {
                target as i_2
                throw NullPointerException()
            }
            else -> {
                val music = target as Music
                music.position
                music.duration
                throw NullPointerException()
            }
        }
    }

    /**
     * Ignores kind, so any instance used for auth must hold an RcspOpImpl target. The Boolean
     * comes straight from its sendDataToDevice.
     */
    override fun sendAuthDataToDevice(
        device: BluetoothDevice,
        authData: ByteArray,
    ): Boolean = (target as RcspOpImpl).sendDataToDevice(device, authData)
}
