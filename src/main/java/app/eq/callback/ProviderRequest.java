/*
 * Wraps one of two GaiaEqDataProvider requests as an RxJava SingleOnSubscribe, deferring the
 * request until the Single is subscribed. Mode 0 requests the custom band count and any other mode
 * requests the equalizer state; in both cases the emitter goes straight to the helper, so the
 * helper completes the Single.
 */
package app.eq.callback;

import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.GaiaEqDataProvider;

import io.reactivex.rxjava3.core.SingleEmitter;

import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class ProviderRequest implements SingleOnSubscribe {
    // Selects which provider request this callback runs
    public final int mode;
    public final GaiaEqDataProvider provider;

    public ProviderRequest(GaiaEqDataProvider gaiaEqDataProvider, int i) {
        this.mode = i;
        this.provider = gaiaEqDataProvider;
    }

    @Override // io.reactivex.rxjava3.core.SingleOnSubscribe
    public final void subscribe(SingleEmitter onError) {
        int i = this.mode;
        GaiaEqDataProvider gaiaEqDataProvider = this.provider;
        switch (i) {
            case 0:
                GaiaEqDataProvider.requestCustomBandsCount(gaiaEqDataProvider, onError);
                return;
            default:
                GaiaEqDataProvider.requestEqualizerState(gaiaEqDataProvider, onError);
                return;
        }
    }
}
