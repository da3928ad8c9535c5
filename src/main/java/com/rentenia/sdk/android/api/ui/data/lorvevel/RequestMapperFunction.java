/*
 * Forwards a received value, together with a captured provider, side, key, gesture and list, to
 * one of two static CustomRaceUiRequestDataProvider mappers. Which mapper runs is fixed by the
 * constructor used, not by the input.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel;

import com.rentenia.sdk.android.api.ui.domain.entity.Gesture;
import com.rentenia.sdk.android.api.ui.domain.entity.Key;
import com.rentenia.sdk.android.api.ui.domain.entity.Side;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RequestMapperFunction implements Function1 {
    // 0: maps a received list, otherwise maps received bytes
    public final int kind;
    public final CustomRaceUiRequestDataProvider provider;
    public final Gesture gesture;
    public final Side side;
    public final Key key;
    public final List list;

    /**
     * Picked when the arguments come in gesture, side, key order; the overload is resolved from
     * static argument types, so reordering them silently selects the other mode.
     */
    public RequestMapperFunction(CustomRaceUiRequestDataProvider provider, Gesture gesture, Side side, Key key, List list) {
        kind = 0;
        this.provider = provider;
        this.gesture = gesture;
        this.side = side;
        this.key = key;
        this.list = list;
    }

    /**
     * Side, key, gesture order sets kind 1, the byte-array mode.
     */
    public RequestMapperFunction(CustomRaceUiRequestDataProvider provider, Side side, Key key, Gesture gesture, List list) {
        kind = 1;
        this.provider = provider;
        this.side = side;
        this.key = key;
        this.gesture = gesture;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    // The input must be a List here and a byte[] in the other branch; any other
                    // type throws ClassCastException.
                    List it = (List) obj;
                    Side side = this.side;
                    Key key = this.key;
                    // The captured list and the newly received list are passed side by side, with
                    // the captured one first.
                    return CustomRaceUiRequestDataProvider.mapActionList(this.provider, this.gesture, side, key, this.list, it);
                }
            default:
                {
                    byte[] bytes = (byte[]) obj;
                    Key key = this.key;
                    Gesture gesture = this.gesture;
                    return CustomRaceUiRequestDataProvider.mapResponseBytes(this.provider, this.side, key, gesture, this.list, bytes);
                }
        }
    }
}
