/*
 * Wraps a facade and a model Preset as a Callable whose call dispatches, by the integer given at
 * construction, to one of three static EqApiFacade operations, so one class serves three deferred
 * tasks.
 */
package com.rentenia.sdk.android.api.equalizer.feature;

import com.rentenia.sdk.android.api.model.eq.Preset;

import java.util.concurrent.Callable;

public final class EqApiFacadeCallable implements Callable {
    public final int classId;
    public final EqApiFacade facade;
    public final Preset preset;

    public EqApiFacadeCallable(EqApiFacade eqApiFacade, Preset preset, int i) {
        this.classId = i;
        this.facade = eqApiFacade;
        this.preset = preset;
    }

    @Override
    public final Object call() {
        // 0 routes to validatePresetIndexOf, 1 to savePresetDirect, and any other value, negatives
        // included, to setPresetDirect.
        switch (this.classId) {
            case 0:
                return EqApiFacade.validatePresetIndexOf(facade, preset);
            case 1:
                return EqApiFacade.savePresetDirect(facade, preset);
            default:
                return EqApiFacade.setPresetDirect(facade, preset);
        }
    }
}
