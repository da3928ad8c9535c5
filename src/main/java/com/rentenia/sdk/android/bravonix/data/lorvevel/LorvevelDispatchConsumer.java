/*
 * Adapts Kotlin Function1 lambdas to RxJava's Consumer: accept passes each emitted value to the
 * stored function and drops its result. Modes 1, 2 and 4 expect a LorvevelProviderFunction, modes
 * 3, 5 and 6 a LorvevelResultFunction, modes 14 and 15 an InteractorResultFunction, mode 21 a
 * ClearableDeviceFunction, mode 26 an ApiResultFunction and mode 28 a PluginStateFunction. Every
 * other mode calls the function as a plain Function1.
 */
package com.rentenia.sdk.android.bravonix.data.lorvevel;

import com.rentenia.sdk.android.devices.interactor.ApiResultFunction;
import com.rentenia.sdk.android.devices.interactor.ClearableDeviceFunction;
import com.rentenia.sdk.android.devices.interactor.InteractorResultFunction;
import com.rentenia.sdk.android.devices.interactor.PluginStateFunction;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer shared by many components: it wraps a Kotlin lambda passed to RxJava and hands it the
 * emitted value. Mode tells which lambda class it wraps; casts to classes the tree lacks or leaves
 * out are not made.
 */
public final class LorvevelDispatchConsumer implements Consumer {

    /**
     * Never reassigned, and each branch invokes it exactly once with the emitted value.
     */
    public final Function1 function;
    /** Selects which static callback receives the function and the value. */
    public final int mode;

    /**
     * Takes mode as the first argument, unlike the sibling classes in this package, which take it
     * last.
     */
    public LorvevelDispatchConsumer(int mode, Function1 function) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // A cast calls the same invoke as an uncast call. The typed branches therefore differ from
        // the plain ones only in that a function of another class makes them throw
        // ClassCastException before the value is delivered.
        switch (mode) {
            case 0:
                // Modes 0 to 6 dispatch into the Bravonix provider, and they mix three function
                // types.
                this.function.invoke(value);
                return;
            // For example, mode 1 given a LorvevelResultFunction fails here, while mode 0 given
            // the same function would invoke it.
            case 1:
                ((LorvevelProviderFunction) this.function).invoke(value);
                return;
            case 2:
                ((LorvevelProviderFunction) this.function).invoke(value);
                return;
            case 3:
                ((LorvevelResultFunction) this.function).invoke(value);
                return;
            case 4:
                ((LorvevelProviderFunction) this.function).invoke(value);
                return;
            case 5:
                ((LorvevelResultFunction) this.function).invoke(value);
                return;
            case 6:
                ((LorvevelResultFunction) this.function).invoke(value);
                return;
            // Modes 7 to 13, 16 to 20, 22 to 25 and 27 all use this plain call, and so does any
            // mode outside 0 to 28.
            case 7:
                this.function.invoke(value);
                return;
            case 8:
                this.function.invoke(value);
                return;
            case 9:
                this.function.invoke(value);
                return;
            case 10:
                this.function.invoke(value);
                return;
            case 11:
                this.function.invoke(value);
                return;
            case 12:
                this.function.invoke(value);
                return;
            case 13:
                this.function.invoke(value);
                return;
            // Modes 14 and 15 behave identically and both require an InteractorResultFunction.
            case 14:
                ((InteractorResultFunction) this.function).invoke(value);
                return;
            case 15:
                ((InteractorResultFunction) this.function).invoke(value);
                return;
            case 16:
                this.function.invoke(value);
                return;
            case 17:
                this.function.invoke(value);
                return;
            case 18:
                this.function.invoke(value);
                return;
            case 19:
                this.function.invoke(value);
                return;
            case 20:
                this.function.invoke(value);
                return;
            // Only mode 21 requires a ClearableDeviceFunction, and the value is passed on
            // unchanged.
            case 21:
                ((ClearableDeviceFunction) this.function).invoke(value);
                return;
            case 22:
                this.function.invoke(value);
                return;
            case 23:
                this.function.invoke(value);
                return;
            case 24:
                this.function.invoke(value);
                return;
            case 25:
                this.function.invoke(value);
                return;
            case 26:
                ((ApiResultFunction) this.function).invoke(value);
                return;
            case 27:
                this.function.invoke(value);
                return;
            case 28:
                ((PluginStateFunction) this.function).invoke(value);
                return;
            default:
                this.function.invoke(value);
                return;
        }
    }
}
