/*
 * Defers an apply-filter call on AudioApiFacade: the facade, the Filter and a mode are fixed at
 * construction, and call() passes the stored Filter unchanged, with no null check, to the chosen
 * static method.
 */
package com.rentenia.sdk.android.api.audio.feature;

import com.rentenia.sdk.android.api.model.audio.Filter;

import java.util.concurrent.Callable;

/* Runs one of the facade's filter calls, chosen by mode. */
public final class AudioFacadeFilterCall implements Callable {
    public final int mode;
    public final AudioApiFacade facade;
    public final Filter filter;

    public AudioFacadeFilterCall(AudioApiFacade audioFacade, Filter filter, int mode) {
        this.mode = mode;
        this.facade = audioFacade;
        this.filter = filter;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        AudioApiFacade audioFacadeImpl = this.facade;
        Filter filter = this.filter;
        // Only mode 0 selects applyAncFilter; every other value, for example 1 or 7, goes to
        // applyTransparencyFilter.
        switch (mode) {
            case 0:
                return AudioApiFacade.applyAncFilter(audioFacadeImpl, filter);
            default:
                return AudioApiFacade.applyTransparencyFilter(audioFacadeImpl, filter);
        }
    }
}
