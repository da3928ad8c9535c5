/*
 * Turns a byte-array response into a decoded result. The provider, side and event are fixed at
 * construction, and kind chooses among UiRequestDataProvider's decoders for commands,
 * configuration or status. invoke casts its argument to byte[] before the switch, so a non-array
 * input throws before any decoder runs.
 */
package com.rentenia.sdk.android.api.ui.data;

import com.rentenia.sdk.android.api.ui.domain.entity.Event;
import com.rentenia.sdk.android.api.ui.domain.entity.Side;

import kotlin.jvm.functions.Function1;

// Forwards a byte response to the UiRequestDataProvider callback selected by kind.
public final class UiRequestBytesFunction implements Function1 {
    public final int kind;
    public final UiRequestDataProvider provider;
    public final Side side;
    public final Event event;

    public UiRequestBytesFunction(UiRequestDataProvider provider, Side side, Event event, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.side = side;
        this.event = event;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        byte[] bytes = (byte[]) o;
        // Kind 0 decodes commands, kind 1 decodes configuration, and any other value decodes
        // status.
        switch (kind) {
            case 0:
                return UiRequestDataProvider.decodeEventCommands(provider, side, event, bytes);
            case 1:
                return UiRequestDataProvider.decodeEventConfig(provider, side, event, bytes);
            default:
                return UiRequestDataProvider.decodeEventStatus(provider, side, event, bytes);
        }
    }
}
