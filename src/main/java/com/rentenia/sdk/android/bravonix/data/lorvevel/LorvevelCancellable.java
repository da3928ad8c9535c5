package com.rentenia.sdk.android.bravonix.data.lorvevel;

import io.reactivex.rxjava3.functions.Cancellable;

import io.reactivex.rxjava3.disposables.Disposable;

public final class LorvevelCancellable implements Cancellable {

    public final Object target;
    /** Selects how the target is cancelled. */
    public final int mode;

    public LorvevelCancellable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void cancel() {
        // What target must be depends on mode. In modes 0 and 1 it is a Disposable, and in any other mode
        // it must be the provider itself.
        switch (mode) {
            case 0:
                ((Disposable) this.target).dispose();
                return;
            case 1:
                ((Disposable) this.target).dispose();
                return;
            default:
                ((LorvevelBravonixDataProvider) this.target).cancelScan();
                return;
        }
    }
}
