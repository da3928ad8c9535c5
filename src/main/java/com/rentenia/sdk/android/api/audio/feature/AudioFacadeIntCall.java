/*
 * Defers a gain write on AudioApiFacade, storing the int value with the facade and mode so call()
 * can forward it later; the value gets no range check in this class.
 */
package com.rentenia.sdk.android.api.audio.feature;

import com.rentenia.sdk.android.exceptions.MsdkException;

import java.util.concurrent.Callable;

/* Runs one of the facade's int-valued calls, chosen by mode. */
public final class AudioFacadeIntCall implements Callable {
    public final int mode;
    public final AudioApiFacade facade;
    public final int value;

    public AudioFacadeIntCall(AudioApiFacade audioFacade, int value, int mode) {
        this.mode = mode;
        this.facade = audioFacade;
        this.value = value;
    }

    /**
     * Declaring MsdkException lets that checked exception pass out to whoever runs this Callable
     * instead of being caught here.
     */
    @Override
    public final Object call() throws MsdkException {
        int mode = this.mode;
        AudioApiFacade audioFacadeImpl = this.facade;
        int value = this.value;
        // Mode 0 routes the value to applyAncGain; any other mode, such as 1 or 5, routes it to
        // applyTransparencyGain.
        switch (mode) {
            case 0:
                return AudioApiFacade.applyAncGain(audioFacadeImpl, value);
            default:
                return AudioApiFacade.applyTransparencyGain(audioFacadeImpl, value);
        }
    }
}
