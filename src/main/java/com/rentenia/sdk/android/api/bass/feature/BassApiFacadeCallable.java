/*
 * Adapts a BassApiFacade to Callable: call() reads the index fixed at construction and returns
 * what the matching static BassApiFacade supplier yields for the stored facade.
 */
package com.rentenia.sdk.android.api.bass.feature;

import java.util.concurrent.Callable;

public final class BassApiFacadeCallable implements Callable {
    public final int index;
    public final BassApiFacade facade;

    public BassApiFacadeCallable(BassApiFacade facade, int index) {
        this.index = index;
        this.facade = facade;
    }

    @Override
    public final Object call() {
        BassApiFacade facade = this.facade;
        // The index selects which facade supplier backs this callable.
        switch (this.index) {
            case 0:
                return BassApiFacade.supplyPrimary(facade);
            case 1:
                return BassApiFacade.supplySecondary(facade);
            // Every index other than 0 or 1, negatives included, lands here.
            default:
                return BassApiFacade.supplyDefault(facade);
        }
    }
}
