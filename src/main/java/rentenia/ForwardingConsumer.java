/*
 * RxJava Consumer that passes each value to a stored Kotlin Function1, with kind deciding how.
 * Nineteen kinds (0 to 3, 5 to 11 and 16 to 23) call the handler directly. Ten kinds (4, 12 to 15
 * and 24 to 28) pass the handler and value to a static helper on a data-provider class. Any other
 * kind, including negative ones, goes to RpcDeviceDataProvider.consume.
 */
package rentenia;

import io.reactivex.rxjava3.functions.Consumer;


import com.rentenia.sdk.android.api.audio.data.common.HearingInfoRpcDataProvider;
import com.rentenia.sdk.android.api.bass.data.rpc.RpcBassDataProvider;
import com.rentenia.sdk.android.api.bass.data.rpc.RpcBassDataProviderInvoker;
import com.rentenia.sdk.android.api.device.DeviceApiFacade;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.LorvevelDeviceDataProvider;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.DelegatingFunction;
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceDataProvider;
import com.rentenia.sdk.android.api.feature.feature.dataSource.BaseFeatureDataSource;
import com.rentenia.sdk.android.api.voice.data.streaming.DataChainVoiceStreamingProvider;
import com.rentenia.sdk.android.api.voice.feature.domain.dataChain.VoiceControlDataChain;



import kotlin.jvm.functions.Function1;




// Forwards each accepted value to the handler, either directly or through the static helper chosen by kind.
public final class ForwardingConsumer implements Consumer {

    /**
     * Fixed at construction; a value outside 0 to 28 is not rejected and falls to the default
     * branch.
     */
    public final int kind;
    public final Function1 handler;

    public ForwardingConsumer(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object o) {
        // One instance serves one kind, so the branch taken is the same for every value it
        // accepts.
        switch (kind) {
            case 0:
                // Any exception from the handler propagates out of accept unchanged.
                handler.invoke(o);
                break;
            case 1:
                handler.invoke(o);
                break;
            case 2:
                handler.invoke(o);
                break;
            case 3:
                handler.invoke(o);
                break;
            case 4:
                // The handler and the value are passed to the helper unchanged, in that order.
                BaseFeatureDataSource.acceptDynamicFeatures(handler, o);
                break;
            case 5:
                handler.invoke(o);
                break;
            case 6:
                handler.invoke(o);
                break;
            case 7:
                handler.invoke(o);
                break;
            case 8:
                handler.invoke(o);
                break;
            case 9:
                handler.invoke(o);
                break;
            case 10:
                handler.invoke(o);
                break;
            case 11:
                handler.invoke(o);
                break;
            case 12:
                DataChainVoiceStreamingProvider.invokeSubscriber(handler, o);
                break;
            case 13:
                DataChainVoiceStreamingProvider.invokeNotifier(handler, o);
                break;
            case 14:
                VoiceControlDataChain.consumeValue(handler, o);
                break;
            case 15:
                VoiceControlDataChain.invokeAction(handler, o);
                break;
            case 16:
                handler.invoke(o);
                break;
            case 17:
                handler.invoke(o);
                break;
            case 18:
                handler.invoke(o);
                break;
            case 19:
                handler.invoke(o);
                break;
            case 20:
                handler.invoke(o);
                break;
            case 21:
                handler.invoke(o);
                break;
            case 22:
                handler.invoke(o);
                break;
            case 23:
                handler.invoke(o);
                break;
            case 24:
                HearingInfoRpcDataProvider.invokeCallback(handler, o);
                break;
            case 25:
                // Requires the handler to be an RpcBassDataProviderInvoker; any other Function1
                // makes this cast throw ClassCastException.
                RpcBassDataProvider.consumeConfig((RpcBassDataProviderInvoker) handler, o);
                break;
            case 26:
                DeviceApiFacade.invokeBatteryStatusConsumer(handler, o);
                break;
            case 27:
                LorvevelDeviceDataProvider.acceptDeviceUpdate(handler, o);
                break;
            case 28:
                LorvevelDeviceDataProvider.acceptDeviceEvent(handler, o);
                break;
            default:
                // The same rule applies here: kinds above 28 or below 0 need a DelegatingFunction
                // handler, or the cast throws ClassCastException.
                RpcDeviceDataProvider.consume((DelegatingFunction) handler, o);
                break;
        }
    }
}
