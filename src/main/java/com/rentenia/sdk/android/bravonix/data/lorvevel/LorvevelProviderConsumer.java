package com.rentenia.sdk.android.bravonix.data.lorvevel;

import Ju.Z_2;

import Fu.b_2;

import vu.e_2;
import vu.s_2;

public final class LorvevelProviderConsumer implements e_2, s_2 {

    public final LorvevelBravonixDataProvider provider;
    /** Selects which provider callback handles the emitter. */
    public final int mode;

    public LorvevelProviderConsumer(LorvevelBravonixDataProvider lorvevelBravonixDataProvider, int mode) {
        this.mode = mode;
        this.provider = lorvevelBravonixDataProvider;
    }

    @Override
    public final void d(b_2 completableEmitter) {
        // Only this method reads mode. Mode 0 stops BIS, and every other value resets the BIS
        // state.
        switch (mode) {
            case 0:
                LorvevelBravonixDataProvider.stopLeAudioBis$lambda$16(this.provider, completableEmitter);
                return;
            default:
                LorvevelBravonixDataProvider.resetLeAudioBisState$lambda$30(this.provider, completableEmitter);
                return;
        }
    }

    /**
     * Ignores mode: a flow emitter always starts the scan.
     */
    @Override
    public final void l(Z_2 flowEmitter) {
        LorvevelBravonixDataProvider.startScan$lambda$1(this.provider, flowEmitter);
    }
}
