/*
 * Defers a state change on AudioApiFacade until call() runs; the stored State is handed unchanged
 * to one of two static apply methods, and their result is returned as Object.
 */
package com.rentenia.sdk.android.api.audio.feature;

import com.rentenia.sdk.android.api.model.common.State;

import java.util.concurrent.Callable;

/* Runs one of the facade's state calls, chosen by mode. */
public final class AudioFacadeStateCall implements Callable {
    public final int mode;
    public final AudioApiFacade facade;
    public final State state;

    public AudioFacadeStateCall(AudioApiFacade audioFacade, State state, int mode) {
        this.mode = mode;
        this.facade = audioFacade;
        this.state = state;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        AudioApiFacade audioFacadeImpl = this.facade;
        State state = this.state;
        // Mode 0 picks applyAncState; any other number, such as 1 or -1, picks
        // applyTransparencyState.
        switch (mode) {
            case 0:
                return AudioApiFacade.applyAncState(audioFacadeImpl, state);
            default:
                return AudioApiFacade.applyTransparencyState(audioFacadeImpl, state);
        }
    }
}
