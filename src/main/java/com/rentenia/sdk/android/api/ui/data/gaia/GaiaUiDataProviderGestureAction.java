/*
 * Wraps a side, key and gesture into a no-argument function that, when invoked, passes all three
 * unchanged to one of two static GaiaUiDataProvider methods, chosen by the index fixed at
 * construction, and returns that method's result.
 */
package com.rentenia.sdk.android.api.ui.data.gaia;

import com.rentenia.sdk.android.api.ui.domain.entity.Gesture;
import com.rentenia.sdk.android.api.ui.domain.entity.Key;
import com.rentenia.sdk.android.api.ui.domain.entity.Side;

public final class GaiaUiDataProviderGestureAction implements kotlin.jvm.functions.Function0 {
    // Selects which of the provider's gesture handlers this instance runs.
    public final int caseIndex;
    public final Side side;
    public final Key key;
    public final Gesture gesture;

    public GaiaUiDataProviderGestureAction(Side side, Key key, Gesture gesture, int i) {
        this.caseIndex = i;
        this.side = side;
        this.key = key;
        this.gesture = gesture;
    }

    @Override
    public final Object invoke() {
        // Only index 0 reaches describeKeyGesture; 1 and every other value fall through to
        // describeKeyGestureUpdate.
        switch (this.caseIndex) {
            case 0:
                return GaiaUiDataProvider.describeKeyGesture(this.side, this.key, this.gesture);
            default:
                return GaiaUiDataProvider.describeKeyGestureUpdate(this.side, this.key, this.gesture);
        }
    }
}
