/*
 * Serves as the subscribe hook for both a Completable and an Observable built over one
 * LorvevelBravonixDataProvider. Each new emitter is handed to a provider method.
 */
package com.rentenia.sdk.android.bravonix.data.lorvevel;

import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.core.CompletableEmitter;

import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class LorvevelProviderConsumer implements CompletableOnSubscribe, ObservableOnSubscribe {

    public final LorvevelBravonixDataProvider provider;
    /** Selects which provider callback handles the emitter. */
    public final int mode;

    public LorvevelProviderConsumer(LorvevelBravonixDataProvider lorvevelBravonixDataProvider, int mode) {
        this.mode = mode;
        this.provider = lorvevelBravonixDataProvider;
    }

    @Override
    public final void subscribe(CompletableEmitter completableEmitter) {
        // Mode 0 stops the LE Audio BIS; any other value resets the BIS state.
        switch (mode) {
            case 0:
                this.provider.stopLeAudioBis(completableEmitter);
                return;
            default:
                this.provider.resetLeAudioBisState(completableEmitter);
                return;
        }
    }

    @Override
    public final void subscribe(ObservableEmitter flowEmitter) {
        // Mode is ignored here, so every Observable subscription calls startScan and passes it
        // this emitter.
        this.provider.startScan(flowEmitter);
    }
}
