/*
 * Holds a side, key and gesture but no provider instance, unlike the other Function1 adapters
 * here. Every target is therefore a static lookup that needs only these three values and the
 * incoming item. Kinds 0 to 3 go to UiRequestDataProvider list lookups, kind 4 goes to
 * RaceUiDataProvider, and all remaining kinds treat the input as a Throwable for
 * GaiaUiDataProvider's error handler.
 */
package com.rentenia.sdk.android.api.ui.data;

import com.rentenia.sdk.android.api.ui.data.lorvevel.RaceUiDataProvider;
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataProvider;
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture;
import com.rentenia.sdk.android.api.ui.domain.entity.Key;
import com.rentenia.sdk.android.api.ui.domain.entity.Side;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Forwards a list result (or, for the last kind, an error) to the gesture callback selected by kind.
public final class UiRequestListFunction implements Function1 {
    /**
     * Decides both the target and the input type. Kinds 0 to 4 take a List, and anything else
     * takes a Throwable.
     */
    public final int kind;
    public final Side side;
    public final Key key;
    public final Gesture gesture;

    public UiRequestListFunction(Side side, Key key, Gesture gesture, int kind) {
        this.kind = kind;
        this.side = side;
        this.key = key;
        this.gesture = gesture;
    }

    @Override
    public final Object invoke(Object o) {
        // For example, kind 2 casts o to List and returns filterGestureCommands(side, key,
        // gesture, list). The fields are read directly because nothing else is captured.
        switch (kind) {
            case 0:
                {
                    List list = (List) o;
                    return UiRequestDataProvider.findGestureCommands(side, key, gesture, list);
                }
            case 1:
                {
                    List list = (List) o;
                    return UiRequestDataProvider.findGestureAction(side, key, gesture, list);
                }
            case 2:
                {
                    List list = (List) o;
                    return UiRequestDataProvider.filterGestureCommands(side, key, gesture, list);
                }
            case 3:
                {
                    List list = (List) o;
                    return UiRequestDataProvider.matchGestureCommands(side, key, gesture, list);
                }
            case 4:
                {
                    List list = (List) o;
                    return RaceUiDataProvider.findRaceGestureCommands(side, key, gesture, list);
                }
            // Any kind outside 0 to 4 lands here and casts the input to Throwable, so a list
            // passed with such a kind throws ClassCastException.
            default:
                {
                    Throwable e = (Throwable) o;
                    return GaiaUiDataProvider.onGestureError(side, key, gesture, e);
                }
        }
    }
}
