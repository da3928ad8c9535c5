/*
 * Adapts many static helpers in the device resolver, plugin interactor, RTP, byte-array transport
 * and data requestor code to RxJava's functional interfaces. One instance holds an integer kind
 * and an untyped target; each interface method switches on kind to pick a helper and casts target
 * to the type that helper expects, passing it first with the emitted value after it. The same
 * class can therefore act as a Function, Predicate, BiFunction or ObservableOnSubscribe. Which
 * method runs depends on the operator the instance is handed to, so the kind must fit both that
 * method and the target's real type.
 */
package com.rentenia.sdk.android.devices.interactor;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.jvm.functions.Function1;

import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.SelectorLambda;
import com.rentenia.sdk.android.api.ui.data.gaia.StaticDispatchFunction;
import com.rentenia.sdk.android.rtp.RtpClient;
import com.rentenia.sdk.android.rtp.RtpSession;
import com.rentenia.sdk.android.rtp.RtpStreamFunction;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayCallbackFunction;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayResultHandler;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayTransport;
import kotlin.jvm.functions.Function2;
import com.rentenia.sdk.android.transport.race.RaceTransport;
import com.rentenia.sdk.android.transport.requestor.DataRequestor;


public final class DispatchingFunction implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.BiFunction, io.reactivex.rxjava3.core.ObservableOnSubscribe {
    /**
     * Selects the helper in apply(Object) and test; apply(a, b) and subscribe never read it.
     */
    public final int kind;
    /**
     * Stored as Object and cast per case, so its real type must match the cast the chosen kind
     * performs.
     */
    public final Object target;

    public DispatchingFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Target must be a Kotlin Function2; both values go to invokeBiFunction after it, in the order
     * RxJava supplies them.
     */
    @Override // BiFunction
    public final Object apply(Object obj, Object obj2) {
        // apply(a, b) ignores kind and always treats target as a two-argument function.
        return ByteArrayTransport.invokeBiFunction((Function2) this.target, obj, obj2);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Casts happen per call, so a kind paired with the wrong target type is caught only as a
        // ClassCastException at the first emission, not when the object is built.
        switch (i) {
            case 0:
                return DeviceInteractorImpl.applyOptionalApi((DeviceInteractorFunction) obj2, obj);
            case 1:
                return DeviceResolverImpl.mapToDeviceInteractor((StaticDispatchFunction) obj2, obj);
            case 2:
                // Kinds 2 and 6 both take a ResolverBoundFunction, and kinds 4 and 8 both take a
                // ResolverErrorHandler, so the kind, not the target's type, decides which resolver
                // helper runs.
                return DeviceResolverImpl.applyFlatMap((ResolverBoundFunction) obj2, obj);
            case 3:
                return DeviceResolverImpl.mapToInteractor((Function1) obj2, obj);
            case 4:
                return DeviceResolverImpl.applyDisconnectOrForget((ResolverErrorHandler) obj2, obj);
            case 5:
                return DeviceResolverImpl.applyRequest((SelectorLambda) obj2, obj);
            case 6:
                return DeviceResolverImpl.applyToInteractor((ResolverBoundFunction) obj2, obj);
            case 7:
                return DeviceResolverImpl.mapToConfig((SelectorLambda) obj2, obj);
            case 8:
                return DeviceResolverImpl.applyToSingle((ResolverErrorHandler) obj2, obj);
            case 10:
                return PluginDeviceInteractor.invokeFlatMapper((StaticDispatchFunction) obj2, obj);
            case 12:
                return RtpClient.invokeObserveDataMapper((StaticDispatchFunction) obj2, obj);
            case 13:
                return RtpClient.invokeStreamMapper((StaticDispatchFunction) obj2, obj);
            case 14:
                return RtpClient.invokeSidMapper((StaticDispatchFunction) obj2, obj);
            case 15:
                return RtpClient.invokeSubscribeMapper((StaticDispatchFunction) obj2, obj);
            case 17:
                return RtpSession.flattenList((StaticDispatchFunction) obj2, obj);
            case 18:
                return ByteArrayTransport.applyResponseMapper((ByteArrayCallbackFunction) obj2, obj);
            case 21:
                return ByteArrayTransport.applyTimeoutMapper((ByteArrayCallbackFunction) obj2, obj);
            case 22:
                return RaceTransport.mapToSingle((ByteArrayResultHandler) obj2, obj);
            case 23:
                return DataRequestor.applySwitchFunction((Function1) obj2, obj);
            case 24:
                return DataRequestor.applyConnectSocketFunction((Function1) obj2, obj);
            case 25:
                return DataRequestor.applyErrorResumeFunction((Function1) obj2, obj);
            case 26:
                return DataRequestor.applyObserveFunction((Function1) obj2, obj);
            case 27:
                return DataRequestor.applyRetryFunction((StaticDispatchFunction) obj2, obj);
            // Any kind not listed above, including the predicate kinds 9 and 16, ends here and
            // casts target to Function1.
            default:
                return DataRequestor.applyUuidMapFunction((Function1) obj2, obj);
        }
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Only 9 and 16 are named; every other kind runs testDelayedResult with target cast to
        // ByteArrayResultHandler.
        switch (i) {
            case 9:
                return PluginDeviceInteractor.testPredicate((StaticDispatchFunction) obj2, obj);
            case 16:
                return RtpClient.testSidPredicate((RtpStreamFunction) obj2, obj);
            default:
                return ByteArrayTransport.testDelayedResult((ByteArrayResultHandler) obj2, obj);
        }
    }

    /**
     * Ignores kind: target must be the DataRequestor itself. Each subscription's emitter is passed
     * to emitInitiateConnection, so every subscriber triggers its own call.
     */
    @Override // ObservableOnSubscribe
    public final void subscribe(ObservableEmitter flowEmitter) {
        DataRequestor.emitInitiateConnection((DataRequestor) this.target, flowEmitter);
    }
}
