/*
 * Adapts a SingleEmitter into a one-argument function: the incoming value is cast to the type its
 * index expects and passed, with the emitter, to a static GaiaUiDataSourceImpl emit method whose
 * return value becomes the result.
 */
package com.rentenia.sdk.android.api.ui.data.gaia;

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.TouchpadConfiguration;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.SingleEmitter;

public final class GaiaUiDataSourceFunction implements Function1 {

    // Selects which value is emitted to the source.
    public final int caseIndex;
    public final SingleEmitter source;

    public GaiaUiDataSourceFunction(SingleEmitter source, int i) {
        this.caseIndex = i;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a TouchpadConfiguration; 1 and every other value expect a Set, sent to
        // supported actions for 1 and to supported gestures otherwise. A mismatched argument
        // throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return GaiaUiDataSourceImpl.emitTouchpads(this.source, (TouchpadConfiguration) obj);
            case 1:
                return GaiaUiDataSourceImpl.emitSupportedActions(this.source, (Set) obj);
            default:
                return GaiaUiDataSourceImpl.emitSupportedGestures(this.source, (Set) obj);
        }
    }
}
