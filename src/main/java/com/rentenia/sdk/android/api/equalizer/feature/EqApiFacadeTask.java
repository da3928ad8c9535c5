/*
 * Callable carrying only a facade, whose call runs one of four static EqApiFacade operations that
 * take just that facade, chosen by the integer set at construction.
 */
package com.rentenia.sdk.android.api.equalizer.feature;

import java.util.concurrent.Callable;

public final class EqApiFacadeTask implements Callable {
    public final int classId;
    public final EqApiFacade facade;

    public EqApiFacadeTask(EqApiFacade eqApiFacade, int i) {
        this.classId = i;
        this.facade = eqApiFacade;
    }

    @Override
    public final Object call() {
        int i = this.classId;
        EqApiFacade eqApiFacade = this.facade;
        // 0 gives disableEqDirect, 1 fetchActivePreset, 2 fetchEqState; 3 and any other value,
        // negatives too, reach fetchPresets.
        switch (i) {
            case 0:
                return EqApiFacade.disableEqDirect(eqApiFacade);
            case 1:
                return EqApiFacade.fetchActivePreset(eqApiFacade);
            case 2:
                return EqApiFacade.fetchEqState(eqApiFacade);
            default:
                return EqApiFacade.fetchPresets(eqApiFacade);
        }
    }
}
