/*
 * Lets one java.util.function.Function type stand for three lambdas that each capture a single
 * value. The kind picks the body, and the captured value is cast to the type that body needs.
 */
package com.rentenia.sdk.android.devices.interactor;

import com.rentenia.sdk.android.api.ui.data.gaia.StaticDispatchFunction;
import com.rentenia.sdk.android.udc.impl.DataChainApiImpl;
import com.sun.jna.Structure;

import java.util.function.Function;

import app.textselection.SelectionActionHandler;

// Dispatches to one of several lambda bodies, chosen by kind.
public final class ObjectDispatchFunction
implements Function {
    public final int kind;
    public final Object value;

    public ObjectDispatchFunction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object apply(Object p0) {
        // Kind 0 falls out of the switch to applyEntryFunction with a SelectionActionHandler, and
        // kind 1 uses a StaticDispatchFunction. Any other kind casts both the value and the input
        // to Class, and a value of the wrong type throws ClassCastException.
        switch (this.kind) {
            default: {
                return Structure.a((Class)this.value, (Class)p0);
            }
            case 1: {
                return DataChainApiImpl.computeCounter$lambda$20$lambda$19((StaticDispatchFunction)this.value, p0);
            }
            case 0: 
        }
        return DeviceCollectionManagerImpl.applyEntryFunction$lambda$3((SelectionActionHandler)this.value, p0);
    }
}
