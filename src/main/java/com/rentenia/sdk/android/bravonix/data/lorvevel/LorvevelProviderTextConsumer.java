/*
 * Completable subscribe hook that passes its stored text and the new emitter to one of two
 * provider methods, chosen by mode.
 */
package com.rentenia.sdk.android.bravonix.data.lorvevel;

import io.reactivex.rxjava3.core.CompletableEmitter;

import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class LorvevelProviderTextConsumer implements CompletableOnSubscribe {

    public final LorvevelBravonixDataProvider provider;
    /**
     * Handed unchanged to either callback and not checked here for null or empty.
     */
    public final String text;
    /** Selects which provider callback handles the emitter. */
    public final int mode;

    public LorvevelProviderTextConsumer(LorvevelBravonixDataProvider lorvevelBravonixDataProvider, String text, int mode) {
        this.mode = mode;
        this.provider = lorvevelBravonixDataProvider;
        this.text = text;
    }

    @Override
    public final void subscribe(CompletableEmitter completableEmitter) {
        // Mode 0 sets the broadcast code; any other value starts playback.
        switch (mode) {
            case 0:
                this.provider.setBroadcastCode(this.text, completableEmitter);
                return;
            default:
                this.provider.startPlayback(this.text, completableEmitter);
                return;
        }
    }
}
