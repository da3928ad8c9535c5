/*
 * Turns a Function1 callback into a result for a BLE callback listener. Kind 0 reports success
 * with TRUE, and any other kind reports the argument as an error. Both paths stop the listener and
 * return Unit.
 */
package app.adapters;

import com.rentenia.sdk.android.transport.ble.callbacks.BleCallbackListenerInternal;
import com.rentenia.sdk.android.transport.ble.characteristics.NotifiableCharacteristicInternal;
import com.rentenia.sdk.android.transport.ble.gatt.GattEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DescriptorWriteHandler implements Function1 {

    public final int kind;
    public final BleCallbackListenerInternal listener;

    public DescriptorWriteHandler(BleCallbackListenerInternal listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p0) {
        BleCallbackListenerInternal bleCallbackListenerInternal = listener;
        switch (kind) {
            case 0:
                // Only the first descriptor write is reported; the listener stops right after it.
                bleCallbackListenerInternal.notifySuccess(Boolean.TRUE);
                bleCallbackListenerInternal.stopListening();
                return Unit.INSTANCE;
            default:
                // For any non-zero kind the argument must be a Throwable. Otherwise the cast
                // throws before notifyError or stopListening runs.
                bleCallbackListenerInternal.notifyError((Throwable) p0);
                bleCallbackListenerInternal.stopListening();
                return Unit.INSTANCE;
        }
    }
}
