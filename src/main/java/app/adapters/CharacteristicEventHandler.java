/*
 * Adapts one of four static BaseCharacteristicInternal callbacks to a Kotlin Function1. The
 * operation code given at construction picks the callback, and invoke passes it the stored
 * characteristic together with the single argument.
 */
package app.adapters;

import com.rentenia.sdk.android.transport.ble.characteristics.BaseCharacteristicInternal;
import com.rentenia.sdk.android.transport.ble.gatt.GattEvent;

import kotlin.jvm.functions.Function1;

public final class CharacteristicEventHandler implements Function1 {

    public final int operation;
    public final BaseCharacteristicInternal characteristic;

    public CharacteristicEventHandler(BaseCharacteristicInternal characteristic, int operation) {
        this.operation = operation;
        this.characteristic = characteristic;
    }

    @Override
    public final Object invoke(Object p0) {
        BaseCharacteristicInternal baseCharacteristicInternal;
        baseCharacteristicInternal = characteristic;
        // Codes 0, 1 and 2 cast the argument to GattEvent.Characteristic. Any other code casts it
        // to Throwable, so an argument of the wrong type throws ClassCastException.
        switch (operation) {
            case 0:
                return BaseCharacteristicInternal.c(baseCharacteristicInternal, (GattEvent.Characteristic) p0);
            case 1:
                return BaseCharacteristicInternal.d(baseCharacteristicInternal, (GattEvent.Characteristic) p0);
            case 2:
                return BaseCharacteristicInternal.b(baseCharacteristicInternal, (GattEvent.Characteristic) p0);
            default:
                return BaseCharacteristicInternal.h(baseCharacteristicInternal, (Throwable) p0);
        }
    }
}
