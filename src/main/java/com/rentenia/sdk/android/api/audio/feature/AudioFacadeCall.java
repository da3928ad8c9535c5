/*
 * Defers an AudioApiFacade fetch until call() runs, holding only the facade and a mode number; the
 * matching static fetch method is picked at call time and its result returned as a plain Object.
 */
package com.rentenia.sdk.android.api.audio.feature;

import java.util.concurrent.Callable;

/* Runs one of the facade's argument-less calls, chosen by mode. */
public final class AudioFacadeCall implements Callable {
    public final int mode;
    public final AudioApiFacade facade;

    public AudioFacadeCall(AudioApiFacade audioFacade, int mode) {
        this.mode = mode;
        this.facade = audioFacade;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        AudioApiFacade audioFacadeImpl = this.facade;
        // Mode 0 runs fetchAncState, 1 fetchTransparencyState, 2 fetchAncGain; 3 or any other
        // value, negatives included, falls to fetchTransparencyGain.
        switch (mode) {
            case 0:
                return AudioApiFacade.fetchAncState(audioFacadeImpl);
            case 1:
                return AudioApiFacade.fetchTransparencyState(audioFacadeImpl);
            case 2:
                return AudioApiFacade.fetchAncGain(audioFacadeImpl);
            default:
                return AudioApiFacade.fetchTransparencyGain(audioFacadeImpl);
        }
    }
}
