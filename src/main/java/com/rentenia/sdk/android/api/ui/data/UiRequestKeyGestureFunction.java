/*
 * Fixes a UiRequestDataProvider, side, key and gesture so that one Function1 can feed any of six
 * UiRequestDataProvider resolvers for that gesture. invoke picks the resolver by kind and forwards
 * the fixed values plus the stream item. Five kinds expect a raw byte[] response and kind 4
 * expects a List, so the input type must match the kind chosen at construction.
 */
package com.rentenia.sdk.android.api.ui.data;

import com.rentenia.sdk.android.api.ui.domain.entity.Gesture;
import com.rentenia.sdk.android.api.ui.domain.entity.Key;
import com.rentenia.sdk.android.api.ui.domain.entity.Side;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Forwards a response for a side/key/gesture to the UiRequestDataProvider callback selected by kind.
public final class UiRequestKeyGestureFunction implements Function1 {
    /**
     * 0 resolves commands, 1 a set response, 2 a reset response, 3 availability, 4 a list, and any
     * other value an update.
     */
    public final int kind;
    public final UiRequestDataProvider provider;
    public final Side side;
    public final Key key;
    public final Gesture gesture;

    public UiRequestKeyGestureFunction(UiRequestDataProvider provider, Side side, Key key, Gesture gesture, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.side = side;
        this.key = key;
        this.gesture = gesture;
    }

    @Override
    public final Object invoke(Object o) {
        // Each case casts o inside its own block. The cast happens only after the kind is chosen,
        // and a mismatched input throws ClassCastException there.
        switch (kind) {
            case 0:
                {
                    byte[] bytes = (byte[]) o;
                    Side side = this.side;
                    Key key = this.key;
                    return UiRequestDataProvider.resolveGestureCommands(provider, side, key, gesture, bytes);
                }
            case 1:
                {
                    byte[] bytes = (byte[]) o;
                    Side side = this.side;
                    Key key = this.key;
                    return UiRequestDataProvider.resolveGestureSetResponse(provider, side, key, gesture, bytes);
                }
            case 2:
                {
                    byte[] bytes = (byte[]) o;
                    Side side = this.side;
                    Key key = this.key;
                    return UiRequestDataProvider.resolveGestureResetResponse(provider, side, key, gesture, bytes);
                }
            case 3:
                {
                    byte[] bytes = (byte[]) o;
                    Side side = this.side;
                    Key key = this.key;
                    return UiRequestDataProvider.resolveGestureAvailability(provider, side, key, gesture, bytes);
                }
            // This is the only branch that reads o as a List. Passing a byte[] with kind 4 fails
            // the cast.
            case 4:
                {
                    List list = (List) o;
                    Side side = this.side;
                    Key key = this.key;
                    return UiRequestDataProvider.resolveGestureList(provider, side, key, gesture, list);
                }
            // Covers kind 5 and every value not listed, treating the input as bytes for
            // resolveGestureUpdate.
            default:
                {
                    byte[] bytes = (byte[]) o;
                    Side side = this.side;
                    Key key = this.key;
                    return UiRequestDataProvider.resolveGestureUpdate(provider, side, key, gesture, bytes);
                }
        }
    }
}
