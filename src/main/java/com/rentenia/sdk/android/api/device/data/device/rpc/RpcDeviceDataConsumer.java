/*
 * Adapts one RxJava Consumer to 30 static bodies in the device, equalizer, FOTA, UI, transport and
 * voice classes, choosing the body by an integer kind fixed at construction. A caller pairs a kind
 * with the Function1 that body expects. accept then passes each received value, together with that
 * function, to the selected static method. The object keeps only these two final fields and
 * returns nothing, so each value is handled on its own, with no state carried between calls.
 */
package com.rentenia.sdk.android.api.device.data.device.rpc;


import io.reactivex.rxjava3.functions.Consumer;




import com.rentenia.sdk.android.api.device.data.device.lorvevel.DelegatingFunction;
import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.RpcEqRequestDataProvider;
import com.rentenia.sdk.android.api.equalizer.feature.EqApiFacade;
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.SelectorLambda;
import com.rentenia.sdk.android.api.fota.data.lorvevel.LorvevelFotaProvider;
import com.rentenia.sdk.android.api.fota.data.jieli.JieLiFotaCallback;
import com.rentenia.sdk.android.api.fota.data.jieli.JieLiFotaProvider;
import com.rentenia.sdk.android.api.fota.data.qcomm.QcommFotaCallback;
import com.rentenia.sdk.android.api.fota.data.qcomm.QcommFotaProvider;
import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState;
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider;
import com.rentenia.sdk.android.api.fota.feature.FotaApiFacade;
import com.rentenia.sdk.android.api.internal.ApiTransportImpl;
import com.rentenia.sdk.android.api.internal.ApiTransportInvoker;
import com.rentenia.sdk.android.api.ui.data.UiRequestListFunction;
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataProvider;
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataSourceImpl;
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataSourceMapper;
import com.rentenia.sdk.android.api.ui.feature.UiApiFacade;
import com.rentenia.sdk.android.api.feature.feature.CallbackDispatcher;
import com.rentenia.sdk.android.api.voice.data.VoiceDataProvider;

import kotlin.jvm.functions.Function1;

// Shared consumer; kind selects which lambda body receives the value.
public final class RpcDeviceDataConsumer implements Consumer {
    public final int kind;
    /**
     * Typed as Function1 and cast in some branches, for example to JieLiFotaCallback.
     * A mismatched kind and function pair throws ClassCastException on the first accept.
     */
    public final Function1 function;

    /**
     * The argument order is kind first, then the function, which is the reverse of
     * RpcDeviceDataFunction's constructor. Both values stay fixed, so one instance always runs the
     * same body.
     */
    public RpcDeviceDataConsumer(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Dispatch depends only on kind. The value itself is passed on uncast, so any type check
        // on it happens inside the called body.
        switch (this.kind) {
            case 0:
                // Kind 0 is the only branch here that expects a DelegatingFunction. The casting
                // kinds are 0, 5, 6, 8 to 11, 13, 23 to 25 and 27.
                RpcDeviceDataProvider.consumeOppositeInfo$lambda$0((DelegatingFunction) this.function, obj);
                return;
            case 1:
                // Kinds 1 to 3 all take the function uncast. Swapping these kinds does not fail at
                // the cast; it runs a different body.
                RpcDeviceIdDataProvider.dispatchRequest$lambda$0(this.function, obj);
                return;
            case 2:
                RpcEqRequestDataProvider.getInitializationState$lambda$4(this.function, obj);
                return;
            case 3:
                EqApiFacade.set$lambda$2(this.function, obj);
                return;
            case 4:
                // The uncast function is used by kinds 4, 7, 12, 14, 15 and 18. Those kinds
                // are likewise interchangeable at the cast and differ only in the body called.
                LorvevelFotaProvider.startUpdate$lambda$2(this.function, obj);
                return;
            case 5:
                // Kind 5 is the only branch that expects a SelectorLambda.
                LorvevelFotaProvider.upgradeA2DPDisabled$lambda$3((SelectorLambda) this.function, obj);
                return;
            case 6:
                // Kinds 6 and 8 to 11 all cast to JieLiFotaCallback. A callback built for one of
                // these kinds therefore passes the cast under any of the others and runs a
                // different JieLi body.
                JieLiFotaProvider.upgradeSuccess$lambda$0((JieLiFotaCallback) this.function, obj);
                return;
            case 7:
                JieLiFotaProvider.subscribeDataTransfer$lambda$1(this.function, obj);
                return;
            case 8:
                JieLiFotaProvider.onConnectionError$lambda$0((JieLiFotaCallback) this.function, obj);
                return;
            case 9:
                JieLiFotaProvider.onConnectionStateChange$lambda$0((JieLiFotaCallback) this.function, obj);
                return;
            case 10:
                JieLiFotaProvider.cancel$lambda$0((JieLiFotaCallback) this.function, obj);
                return;
            case 11:
                JieLiFotaProvider.onEvent$lambda$0((JieLiFotaCallback) this.function, obj);
                return;
            case 12:
                QcommFotaProvider.startUpdate$lambda$2(this.function, obj);
                return;
            case 13:
                // Kind 13 is the only branch that expects a QcommFotaCallback. Kind 14 calls
                // another lambda of the same getBatteryStatusStream method but takes the function
                // uncast.
                QcommFotaProvider.getBatteryStatusStream$lambda$10((QcommFotaCallback) this.function, obj);
                return;
            case 14:
                QcommFotaProvider.getBatteryStatusStream$lambda$4(this.function, obj);
                return;
            case 15:
                UpgradeOTAState.getUpgradeState$lambda$0(this.function, obj);
                return;
            case 16:
                // Kinds 16 and 17 also pass the function uncast and call two different lambdas of
                // the same WuQiFotaProvider method.
                WuQiFotaProvider.subscribeSendDataCallBack$lambda$1(this.function, obj);
                return;
            case 17:
                WuQiFotaProvider.subscribeSendDataCallBack$lambda$2(this.function, obj);
                return;
            case 18:
                WuQiFotaProvider.subscribeDataTransfer$lambda$1(this.function, obj);
                return;
            case 19:
                // Kinds 19 to 22 call FotaApiFacade's lambdas. Their lambda numbers run 1, 5, 3, 2, so
                // kind order does not follow lambda order.
                FotaApiFacade.subscribeDataTransfer$lambda$1(this.function, obj);
                return;
            case 20:
                FotaApiFacade.subscribeDataTransfer$lambda$5(this.function, obj);
                return;
            case 21:
                FotaApiFacade.subscribeDataTransfer$lambda$3(this.function, obj);
                return;
            case 22:
                FotaApiFacade.subscribeDataTransfer$lambda$2(this.function, obj);
                return;
            case 23:
                // Kinds 23, 24, 25 and 27 each cast to a type that no other branch here uses:
                // ApiTransportInvoker, UiRequestListFunction, GaiaUiDataSourceMapper and
                // CallbackDispatcher.
                ApiTransportImpl.request$lambda$0((ApiTransportInvoker) this.function, obj);
                return;
            case 24:
                GaiaUiDataProvider.sendData$lambda$0((UiRequestListFunction) this.function, obj);
                return;
            case 25:
                GaiaUiDataSourceImpl.observe$lambda$1((GaiaUiDataSourceMapper) this.function, obj);
                return;
            case 26:
                // Kinds 26 and 28 pass the function uncast. Kind 27, between them, needs a
                // CallbackDispatcher.
                UiApiFacade.registerTouchEventObserver$lambda$8(this.function, obj);
                return;
            case 27:
                UiApiFacade.observeInfoEvents$lambda$4((CallbackDispatcher) this.function, obj);
                return;
            case 28:
                UiApiFacade.setCustomGestures$lambda$3(this.function, obj);
                return;
            // Handles kind 29 and any value outside 0 to 28, including negatives. An unknown kind
            // reaches submitVoiceData$lambda$1, which hands the value to the function.
            default:
                VoiceDataProvider.submitVoiceData$lambda$1(this.function, obj);
                return;
        }
    }
}
