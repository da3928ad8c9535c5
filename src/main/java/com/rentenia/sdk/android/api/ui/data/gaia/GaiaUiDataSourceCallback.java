/*
 * Defers work on a GaiaUiDataSourceImpl until an RxJava Single or Completable is subscribed,
 * forwarding the emitter to one of the impl's static subscribe handlers, which decides what the
 * emitter receives.
 */
package com.rentenia.sdk.android.api.ui.data.gaia;

public final class GaiaUiDataSourceCallback implements io.reactivex.rxjava3.core.SingleOnSubscribe, io.reactivex.rxjava3.core.CompletableOnSubscribe {
    // Selects which subscription e() sets up.
    public final int caseIndex;
    public final GaiaUiDataSourceImpl impl;

    public GaiaUiDataSourceCallback(GaiaUiDataSourceImpl gaiaUiDataSourceImpl, int i) {
        this.caseIndex = i;
        this.impl = gaiaUiDataSourceImpl;
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        // The Completable path ignores caseIndex: any instance used as a CompletableOnSubscribe
        // subscribes reset commands.
        GaiaUiDataSourceImpl.subscribeResetCommands(this.impl, emitter);
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        switch (this.caseIndex) {
            case 0:
                GaiaUiDataSourceImpl.subscribeGestureContexts(this.impl, emitter);
                return;
            case 1:
                GaiaUiDataSourceImpl.subscribeTouchpads(this.impl, emitter);
                return;
            case 2:
                GaiaUiDataSourceImpl.subscribeSupportedGestures(this.impl, emitter);
                return;
            // Covers index 3 and any value outside 0 to 2.
            default:
                GaiaUiDataSourceImpl.subscribeSupportedActions(this.impl, emitter);
                return;
        }
    }
}
