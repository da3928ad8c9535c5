package com.rentenia.sdk.android.bravonix.data.lorvevel;

import kotlin.jvm.functions.Function1;

import vu.n_2;
import vu.r_2;

public final class LorvevelResultFunction implements Function1 {

    /**
     * The r_2 given at construction, passed to every callback.
     */
    public final r_2 provider;
    /** Selects which provider callback maps the value. */
    public final int mode;

    public LorvevelResultFunction(r_2 emitter, int mode) {
        this.mode = mode;
        this.provider = emitter;
    }

    @Override
    public final Object invoke(Object value) {
        // Modes 0 and 1 expect an n_2 value. Any other mode expects a Throwable, so use it as the
        // error mapper.
        switch (mode) {
            case 0:
                return LorvevelBravonixDataProvider.startScan$lambda$0(this.provider, (n_2) value);
            case 1:
                return LorvevelBravonixDataProvider.scanForBroadcasts$lambda$6$lambda$5$lambda$4(this.provider, (n_2) value);
            default:
                return LorvevelBravonixDataProvider.startScan$lambda$0$lambda$9$lambda$8(this.provider, (Throwable) value);
        }
    }
}
