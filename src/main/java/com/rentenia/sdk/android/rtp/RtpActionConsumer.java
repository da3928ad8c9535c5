package com.rentenia.sdk.android.rtp;

import functions.ObjectConsumer;

import app.rentenia.session.ApiRequestMapper;

import com.rentenia.sdk.android.api.feature.feature.CallbackDispatcher;
import com.rentenia.sdk.android.api.ui.data.gaia.StaticDispatchFunction;
import com.rentenia.sdk.android.devices.interactor.TaskDispatchFunction;
import com.rentenia.sdk.android.rtp.spp.SppRtpStreamFunction;
import com.rentenia.sdk.android.rtp.spp.SppRtpStreamSource;
import com.rentenia.sdk.android.transport.ble.gatt.callback.AndroidGattCallback;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayDataCallback;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayResultHandler;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayStringCallback;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayTransport;
import com.rentenia.sdk.android.transport.race.RaceTransport;
import com.rentenia.sdk.android.transport.requestor.DataRequestor;
import com.rentenia.sdk.android.transport.requestor.DataRequestorFunction;
import com.rentenia.sdk.android.transport.rpc.RpcDeviceCallback;
import com.rentenia.sdk.android.transport.rpc.RpcTransport;
import com.rentenia.sdk.android.transport.rpc.RpcTransportCallback;
import com.rentenia.sdk.android.udc.impl.DataChainApiImpl;
import com.rentenia.sdk.android.udc.impl.StreamErrorHandler;
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelConnectionManager;
import com.rentenia.sdk.android.vendor.qcomm.ConnectionCallbackAdapter;
import com.rentenia.sdk.android.vendor.qcomm.QcommConnectionManager;

import kotlin.jvm.functions.Function1;

// Passes each accepted value on to the wrapped function; kind selects the target.
public final class RtpActionConsumer implements ObjectConsumer {
    public final Function1 action;
    public final int kind;

    /**
     * The int comes first here. RtpSessionFunction and SppRtpStreamFunction take their int last,
     * so watch the argument order at call sites.
     */
    public RtpActionConsumer(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The kind and the runtime type of action must match. Each case casts action to a fixed
        // type, so a wrong pairing is not caught in the constructor. It fails with
        // ClassCastException when the first value is accepted.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both take an RtpSessionFunction. They differ only in which
                // RtpSession method receives the value.
                RtpSession.forwardToFunction((RtpSessionFunction) this.action, obj);
                return;
            case 1:
                RtpSession.forwardToCallback((RtpSessionFunction) this.action, obj);
                return;
            // Several kinds share one action type: StaticDispatchFunction for 2, 5–9 and 14, and
            // CallbackDispatcher for 3, 15, 21 and 27. For these the cast cannot catch a wrong
            // kind, and the value silently reaches a different target method.
            case 2:
                RtpSession.forwardToDispatcher((StaticDispatchFunction) this.action, obj);
                return;
            case 3:
                RtpSession.RtpStream.forwardToStreamCallback((CallbackDispatcher) this.action, obj);
                return;
            case 4:
                SppRtpStreamSource.forwardToStreamFunction((SppRtpStreamFunction) this.action, obj);
                return;
            case 5:
                AndroidGattCallback.forwardToListener((StaticDispatchFunction) this.action, obj);
                return;
            case 6:
                AndroidGattCallback.forwardToObserver((StaticDispatchFunction) this.action, obj);
                return;
            case 7:
                AndroidGattCallback.forwardToSubscriber((StaticDispatchFunction) this.action, obj);
                return;
            case 8:
                AndroidGattCallback.forwardToReceiver((StaticDispatchFunction) this.action, obj);
                return;
            case 9:
                AndroidGattCallback.forwardToHandler((StaticDispatchFunction) this.action, obj);
                return;
            case 10:
                ByteArrayTransport.forwardString((ByteArrayStringCallback) this.action, obj);
                return;
            case 11:
                ByteArrayTransport.forwardStringResult((ByteArrayStringCallback) this.action, obj);
                return;
            case 12:
                ByteArrayTransport.forwardData((ByteArrayDataCallback) this.action, obj);
                return;
            case 13:
                ByteArrayTransport.forwardDataResult((ByteArrayDataCallback) this.action, obj);
                return;
            case 14:
                RaceTransport.forwardToDispatcher((StaticDispatchFunction) this.action, obj);
                return;
            case 15:
                RaceTransport.forwardToCallback((CallbackDispatcher) this.action, obj);
                return;
            case 16:
                DataRequestor.forwardToRequestor((DataRequestorFunction) this.action, obj);
                return;
            case 17:
                RpcTransport.acceptResponse((RpcTransportCallback) this.action, obj);
                return;
            case 18:
                RpcTransport.forwardResult((ByteArrayResultHandler) this.action, obj);
                return;
            case 19:
                RpcTransport.forwardToTask((TaskDispatchFunction) this.action, obj);
                return;
            case 20:
                RpcTransport.forwardToDevice((RpcDeviceCallback) this.action, obj);
                return;
            case 21:
                DataChainApiImpl.forwardToCallback((CallbackDispatcher) this.action, obj);
                return;
            case 22:
                DataChainApiImpl.forwardError((StreamErrorHandler) this.action, obj);
                return;
            case 23:
                DataChainApiImpl.forwardStreamError((StreamErrorHandler) this.action, obj);
                return;
            case 24:
                DataChainApiImpl.forwardChainError((StreamErrorHandler) this.action, obj);
                return;
            case 25:
                LorvevelConnectionManager.forwardToTask((TaskDispatchFunction) this.action, obj);
                return;
            case 26:
                QcommConnectionManager.forwardToAdapter((ConnectionCallbackAdapter) this.action, obj);
                return;
            case 27:
                QcommConnectionManager.forwardToCallback((CallbackDispatcher) this.action, obj);
                return;
            case 28:
                QcommConnectionManager.forwardToConnection((ConnectionCallbackAdapter) this.action, obj);
                return;
            // Every kind outside 0–28, negatives included, lands here and requires an
            // ApiRequestMapper. Whatever invoke returns is discarded.
            default:
                ((ApiRequestMapper) this.action).invoke(obj);
                return;
        }
    }
}
