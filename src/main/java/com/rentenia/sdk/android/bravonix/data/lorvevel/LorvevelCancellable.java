package com.rentenia.sdk.android.bravonix.data.lorvevel;

import Au.f_2;

import yu.b_2;

public final class LorvevelCancellable implements f_2 {

    public final Object target;
    /** Selects how the target is cancelled. */
    public final int mode;

    public LorvevelCancellable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void cancel() {
        // What target must be depends on mode. In modes 0 and 1 it is a b_2, and in any other mode
        // it must be the provider itself.
        switch (mode) {
            case 0:
                LorvevelBravonixDataProvider.clearScanDisposables$lambda$3$lambda$2((b_2) this.target);
                return;
            case 1:
                ((b_2) this.target).dispose();
                return;
            default:
                LorvevelBravonixDataProvider.queryBisState$lambda$14$lambda$13((LorvevelBravonixDataProvider) this.target);
                return;
        }
    }
}
