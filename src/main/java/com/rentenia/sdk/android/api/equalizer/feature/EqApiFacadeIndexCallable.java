/*
 * Callable holding a facade and a PresetIndex that, when called, runs one of two static
 * EqApiFacade operations chosen by the integer fixed at construction; nothing runs before call.
 */
package com.rentenia.sdk.android.api.equalizer.feature;

import com.rentenia.sdk.android.api.model.eq.PresetIndex;

import java.util.concurrent.Callable;

public final class EqApiFacadeIndexCallable implements Callable {
    public final int classId;
    public final EqApiFacade facade;
    public final PresetIndex presetIndex;

    public EqApiFacadeIndexCallable(EqApiFacade eqApiFacade, PresetIndex presetIndex, int i) {
        this.classId = i;
        this.facade = eqApiFacade;
        this.presetIndex = presetIndex;
    }

    @Override
    public final Object call() {
        // Only 0 reaches validateAndSelectPreset; every other value, such as 1, falls to
        // selectPresetDirect.
        switch (this.classId) {
            case 0:
                return EqApiFacade.validateAndSelectPreset(this.facade, this.presetIndex);
            default:
                return EqApiFacade.selectPresetDirect(this.facade, this.presetIndex);
        }
    }
}
