package com.rentenia.sdk.android.bravonix.data.lorvevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.disposables.Disposable;

public final class LorvevelProviderFunction implements Function1 {

    public final LorvevelBravonixDataProvider provider;
    /** Selects which provider callback is invoked. */
    public final int mode;

    public LorvevelProviderFunction(LorvevelBravonixDataProvider lorvevelBravonixDataProvider, int mode) {
        this.mode = mode;
        this.provider = lorvevelBravonixDataProvider;
    }

    @Override
    public final Object invoke(Object value) {
        // Mode 0 queries BIS state and mode 1 clears sources on dispose. Any other value clears
        // scan disposables. value (the subscription's Disposable) is not read.
        switch (mode) {
            case 0:
                this.provider.queryBisState();
                return Unit.INSTANCE;
            case 1:
                this.provider.clearSources();
                return Unit.INSTANCE;
            default:
                this.provider.clearScanDisposables();
                return Unit.INSTANCE;
        }
    }
}
