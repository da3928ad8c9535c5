/*
 * Wraps one of three static CustomRaceUiRequestDataProvider requests as a Callable, capturing the
 * provider, side, key and gesture so that the request runs only when call() is invoked.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel;

import com.rentenia.sdk.android.api.ui.domain.entity.Gesture;
import com.rentenia.sdk.android.api.ui.domain.entity.Key;
import com.rentenia.sdk.android.api.ui.domain.entity.Side;

import java.util.concurrent.Callable;

public final class RequestCallable implements Callable {
    // Selects which provider request is run
    public final int kind;
    public final CustomRaceUiRequestDataProvider provider;
    public final Side side;
    public final Key key;
    public final Gesture gesture;

    public RequestCallable(CustomRaceUiRequestDataProvider provider, Side side, Key key, Gesture gesture, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.side = side;
        this.key = key;
        this.gesture = gesture;
    }

    @Override
    public final Object call() {
        // kind 0 fetches, 1 applies and any other value resets; all three branches receive the
        // same four captured arguments in the same order.
        switch (kind) {
            case 0:
                return CustomRaceUiRequestDataProvider.fetchAction(this.provider, this.side, this.key, this.gesture);
            case 1:
                return CustomRaceUiRequestDataProvider.applyAction(this.provider, this.side, this.key, this.gesture);
            default:
                return CustomRaceUiRequestDataProvider.resetAction(this.provider, this.side, this.key, this.gesture);
        }
    }
}
