/*
 * Binds a GaiaUiDataProvider to a one-argument function that casts its argument to List and hands
 * the provider and list to one of two static handlers.
 */
package com.rentenia.sdk.android.api.ui.data.gaia;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GaiaUiDataProviderListFunction implements Function1 {

    // Selects which of the provider's list handlers this instance runs.
    public final int caseIndex;
    public final GaiaUiDataProvider provider;

    public GaiaUiDataProviderListFunction(GaiaUiDataProvider provider, int i) {
        this.caseIndex = i;
        this.provider = provider;
    }

    @Override
    public final Object invoke (Object list) {
        // Index 0 selects handleGestureList and any other value selects handleGestureListUpdate; a
        // non-List argument throws ClassCastException before either runs.
        switch (this.caseIndex) {
            case 0:
                return GaiaUiDataProvider.handleGestureList(this.provider, (List) list);
            default:
                return GaiaUiDataProvider.handleGestureListUpdate(this.provider, (List) list);
        }
    }
}
