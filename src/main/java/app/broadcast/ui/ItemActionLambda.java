/*
 * A no-argument click callback that forwards the captured stream's broadcast address and stream id
 * to the two-argument action. Both kind branches make the same call, so kind does not change the
 * result.
 */
package app.broadcast.ui;

import kotlin.Unit;

import bravonix.model.BravonixStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemActionLambda implements Function0 {
    public final int kind;
    public final Function2 action;
    public final BravonixStream item;

    public ItemActionLambda(Function2 action, BravonixStream item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.item.getBroadcastAddress(), this.item.getStreamId());
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.item.getBroadcastAddress(), this.item.getStreamId());
                return Unit.INSTANCE;
        }
    }
}
