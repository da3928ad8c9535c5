/*
 * Adapts many callback types to one consumer interface. Each instance stores an integer kind and a
 * Function1 callback. accept uses the kind to cast the callback to one concrete type, then either
 * invokes it or passes it and the value to a static helper on a transport, characteristic, GATT,
 * audio or PCM class. The callback's runtime type must match what its kind expects.
 */
package app.transport.dispatch;

import app.adapters.CharacteristicEventHandler;
import app.adapters.DescriptorWriteHandler;
import app.dispatch.ShortcutActionFunction;
import app.fota4.FotaActions;
import app.fota4.FotaFlowLambda;
import app.functions.ObjectConsumer;
import app.gatt.GattOperationCallback;
import app.rx.MultiplexLambda;
import app.textselection.SelectionActionHandler;

import audio.AudioStreamingInvoker;

import com.rentenia.sdk.android.devices.interactor.TaskDispatchFunction;
import com.rentenia.sdk.android.transport.Transport;
import com.rentenia.sdk.android.transport.at.AtTransport;
import com.rentenia.sdk.android.transport.ble.characteristics.BaseCharacteristicInternal;
import com.rentenia.sdk.android.transport.ble.characteristics.NotifiableCharacteristicInternal;
import com.rentenia.sdk.android.transport.ble.utils.GattOperationExecutionerInternal;
import com.rentenia.sdk.android.transport.requestor.audio.AudioStreamingRequestor;
import com.rentenia.sdk.android.udc.data.pcm.PcmStreamProviderApi;

import kotlin.jvm.functions.Function1;

import transport.AtTransportResultHandler;

import voicecontrol.PcmPacketLogger;

public final class ConsumerDispatcher implements ObjectConsumer {

    /**
     * Kept as a plain Function1 and cast only inside accept, so a mismatch with kind surfaces as a
     * ClassCastException when the first value is consumed, not at construction.
     */
    public final Function1 callback;
    // selects which handler receives the consumed value
    public final int kind;

    public ConsumerDispatcher(final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(final Object o) {
        // Each case returns right after its handler, so only one handler runs per value; kinds 0
        // to 28 have cases and every other value, negatives included, falls to the default.
        switch (this.kind) {
            case 0: {
                // Kind 0 requires a TransportAction, handed with the value to a static helper on
                // Transport rather than invoked here.
                Transport.invokeConsumer((TransportAction)this.callback, o);
                return;
            }
            case 28: {
                PcmStreamProviderApi.acceptSource((MultiplexLambda)this.callback, o);
                return;
            }
            case 27: {
                ((ShortcutActionFunction)this.callback).invoke(o);
                return;
            }
            case 26: {
                ((ShortcutActionFunction)this.callback).invoke(o);
                return;
            }
            case 25: {
                ((ShortcutActionFunction)this.callback).invoke(o);
                return;
            }
            case 24: {
                ((ShortcutActionFunction)this.callback).invoke(o);
                return;
            }
            case 23: {
                ((ShortcutActionFunction)this.callback).invoke(o);
                return;
            }
            case 22: {
                ((ShortcutActionFunction)this.callback).invoke(o);
                return;
            }
            case 21: {
                ((ShortcutActionFunction)this.callback).invoke(o);
                return;
            }
            case 20: {
                ((ShortcutActionFunction)this.callback).invoke(o);
                return;
            }
            case 19: {
                // Kind 19 casts to FotaActions like kind 9 but routes through
                // AudioStreamingRequestor instead of calling invoke directly.
                AudioStreamingRequestor.acceptActionEvent((FotaActions)this.callback, o);
                return;
            }
            case 18: {
                AudioStreamingRequestor.acceptStreamingEvent((AudioStreamingInvoker)this.callback, o);
                return;
            }
            case 17: {
                // Kinds 10 through 17 all expect a GattOperationCallback and differ only in which
                // GattOperationExecutionerInternal helper receives it.
                GattOperationExecutionerInternal.invokeDescriptorReadSuccess((GattOperationCallback)this.callback, o);
                return;
            }
            case 16: {
                GattOperationExecutionerInternal.invokeDescriptorWriteCallback((GattOperationCallback)this.callback, o);
                return;
            }
            case 15: {
                GattOperationExecutionerInternal.invokeCharacteristicReadCallback((GattOperationCallback)this.callback, o);
                return;
            }
            case 14: {
                GattOperationExecutionerInternal.invokeCharacteristicWriteCallback((GattOperationCallback)this.callback, o);
                return;
            }
            case 13: {
                GattOperationExecutionerInternal.invokeDescriptorReadCallback((GattOperationCallback)this.callback, o);
                return;
            }
            case 12: {
                GattOperationExecutionerInternal.invokeCharacteristicWriteSuccess((GattOperationCallback)this.callback, o);
                return;
            }
            case 11: {
                GattOperationExecutionerInternal.invokeDescriptorWriteSuccess((GattOperationCallback)this.callback, o);
                return;
            }
            case 10: {
                GattOperationExecutionerInternal.invokeCharacteristicReadSuccess((GattOperationCallback)this.callback, o);
                return;
            }
            case 9: {
                ((FotaActions)this.callback).invoke(o);
                return;
            }
            case 8: {
                ((FotaFlowLambda)this.callback).invoke(o);
                return;
            }
            case 7: {
                // Kinds 4 to 7 go to NotifiableCharacteristicInternal with three callback types:
                // DescriptorWriteHandler for 6 and 7, TaskDispatchFunction for 5,
                // SelectionActionHandler for 4.
                NotifiableCharacteristicInternal.invokeDescriptorChangeErrorCallback((DescriptorWriteHandler)this.callback, o);
                return;
            }
            case 6: {
                NotifiableCharacteristicInternal.invokeDescriptorChangeCallback((DescriptorWriteHandler)this.callback, o);
                return;
            }
            case 5: {
                NotifiableCharacteristicInternal.invokeDescriptorReadCallback((TaskDispatchFunction)this.callback, o);
                return;
            }
            case 4: {
                NotifiableCharacteristicInternal.invokeDescriptorReadErrorCallback((SelectionActionHandler)this.callback, o);
                return;
            }
            case 3: {
                // Kinds 2 and 3 share CharacteristicEventHandler and split between consumeEvent
                // and consumeValue.
                BaseCharacteristicInternal.consumeEvent((CharacteristicEventHandler)this.callback, o);
                return;
            }
            case 2: {
                BaseCharacteristicInternal.consumeValue((CharacteristicEventHandler)this.callback, o);
                return;
            }
            case 1: {
                AtTransport.consume((AtTransportResultHandler)this.callback, o);
                return;
            }
            default: {
                // Any kind not listed, such as 29 or -1, lands here, and the cast fails unless the
                // callback is a PcmPacketLogger.
                PcmStreamProviderApi.acceptResult((PcmPacketLogger)this.callback, o);
                return;
            }
        }
    }
}
