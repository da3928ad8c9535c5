package app.broadcast.ui;

import Zu.A_2;

import bravonix.model.BravonixStream;

import app.function.a_2;
import app.function.m_2;

public final class ItemActionLambda implements a_2 {
    public final int kind;
    public final m_2 action;
    public final BravonixStream item;

    public ItemActionLambda(m_2 action, BravonixStream item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both kinds pass the item's broadcast address and stream id to action, so kind does not
        // change the outcome.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.item.broadcastAddress, this.item.streamId);
                return A_2.a;
            default:
                this.action.invoke(this.item.broadcastAddress, this.item.streamId);
                return A_2.a;
        }
    }
}
