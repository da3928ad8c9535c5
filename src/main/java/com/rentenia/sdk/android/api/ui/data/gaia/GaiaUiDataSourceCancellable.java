/*
 * Undoes a registration when an RxJava emitter is cancelled: cancel() passes the data source and
 * the stored subscriber adapter to one of seven static unsubscribe methods, picked by the index
 * given at construction. The adapter held here is what each of those methods receives.
 */
package com.rentenia.sdk.android.api.ui.data.gaia;

public final class GaiaUiDataSourceCancellable implements io.reactivex.rxjava3.functions.Cancellable {
    // Selects which subscription cancel() removes.
    public final int caseIndex;
    public final GaiaUiDataSourceImpl impl;
    public final GestureConfigurationSubscriberAdapter adapter;

    public GaiaUiDataSourceCancellable(GaiaUiDataSourceImpl gaiaUiDataSourceImpl, GestureConfigurationSubscriberAdapter adapter, int i) {
        this.caseIndex = i;
        this.impl = gaiaUiDataSourceImpl;
        this.adapter = adapter;
    }

    @Override
    public final void cancel() {
        // Indices 0 to 5 map in order to supported actions, touchpads, reset commands, set
        // commands, gesture contexts and gesture configuration.
        switch (this.caseIndex) {
            case 0:
                GaiaUiDataSourceImpl.unsubscribeSupportedActions(this.impl, this.adapter);
                return;
            case 1:
                GaiaUiDataSourceImpl.unsubscribeTouchpads(this.impl, this.adapter);
                return;
            case 2:
                GaiaUiDataSourceImpl.unsubscribeResetCommands(this.impl, this.adapter);
                return;
            case 3:
                GaiaUiDataSourceImpl.unsubscribeSetCommands(this.impl, this.adapter);
                return;
            case 4:
                GaiaUiDataSourceImpl.unsubscribeGestureContexts(this.impl, this.adapter);
                return;
            case 5:
                GaiaUiDataSourceImpl.unsubscribeGestureConfig(this.impl, this.adapter);
                return;
            // Index 6 and any unlisted value, including negatives, reach
            // unsubscribeSupportedGestures.
            default:
                GaiaUiDataSourceImpl.unsubscribeSupportedGestures(this.impl, this.adapter);
                return;
        }
    }
}
