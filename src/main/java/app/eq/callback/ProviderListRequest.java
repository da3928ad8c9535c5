/*
 * Wraps one of two GaiaEqDataProvider preset requests as an RxJava SingleOnSubscribe, so the
 * request runs on each subscription to the resulting Single. Mode 0 runs requestSelectedPreset and
 * any other mode runs requestAllPresets.
 */
package app.eq.callback;

import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.GaiaEqDataProvider;

import java.util.List;

import io.reactivex.rxjava3.core.SingleEmitter;

import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class ProviderListRequest implements SingleOnSubscribe {
    // Selects which provider request this callback runs
    public final int mode;
    /**
     * Passed unchanged to whichever helper runs, together with the subscriber's emitter.
     */
    public final List entries;
    public final GaiaEqDataProvider provider;

    public ProviderListRequest(GaiaEqDataProvider gaiaEqDataProvider, List list, int i) {
        this.mode = i;
        this.provider = gaiaEqDataProvider;
        this.entries = list;
    }

    @Override // io.reactivex.rxjava3.core.SingleOnSubscribe
    public final void subscribe(SingleEmitter onError) {
        // The helper gets the emitter, so it decides how and when the Single completes.
        switch (this.mode) {
            case 0:
                GaiaEqDataProvider.requestSelectedPreset(this.provider, this.entries, onError);
                return;
            default:
                GaiaEqDataProvider.requestAllPresets(this.provider, this.entries, onError);
                return;
        }
    }
}
