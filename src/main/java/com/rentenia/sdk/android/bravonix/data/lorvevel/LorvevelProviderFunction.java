package com.rentenia.sdk.android.bravonix.data.lorvevel;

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
        // scan disposables. Each mode casts value to Disposable and fails on any other type.
        switch (mode) {
            case 0:
                return LorvevelBravonixDataProvider.queryBisState$lambda$14(this.provider, (Disposable) value);
            case 1:
                return LorvevelBravonixDataProvider.clearSourcesOnDispose$lambda$4(this.provider, (Disposable) value);
            default:
                return LorvevelBravonixDataProvider.clearScanDisposables$lambda$3(this.provider, (Disposable) value);
        }
    }
}
