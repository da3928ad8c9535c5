/*
 * Binds a GaiaUiDataSourceImpl to a one-argument function that casts its argument per index,
 * forwards it to one of two static impl methods and returns that method's result.
 */
package com.rentenia.sdk.android.api.ui.data.gaia;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GaiaUiDataSourceMapper implements Function1 {

    // Selects which data source handler this instance runs.
    public final int caseIndex;
    public final GaiaUiDataSourceImpl impl;

    public GaiaUiDataSourceMapper(GaiaUiDataSourceImpl gaiaUiDataSourceImpl, int i) {
        this.caseIndex = i;
        this.impl = gaiaUiDataSourceImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return GaiaUiDataSourceImpl.cacheGestureContexts(this.impl, (List) obj);
            default:
                // The fully qualified name marks the Qualcomm gaia client gesture, not the SDK
                // domain Gesture entity; every index except 0 lands here.
                return GaiaUiDataSourceImpl.fetchGestureConfigForSupported(this.impl, (com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture) obj);
        }
    }
}
