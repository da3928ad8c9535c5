package app.store5;

import I.E_2;

import Mw.C_2;
import Mw.y_2;

import Zu.A_2;

import app.marketplace.StoreDetailState;

import java.util.List;

/**
 * Callback that starts a new LaunchSyncSuspendLambda in scope every time it is invoked, so
 * repeated calls run several blocks.
 */
public final class LaunchSyncFunction implements ov.a_2 {
    public final y_2 scope;
    public final StoreDetailState state;
    public final List items;
    public final E_2 listState;
    public final int index;

    public LaunchSyncFunction(y_2 scope, StoreDetailState state, List items, E_2 listState, int index) {
        this.scope = scope;
        this.state = state;
        this.items = items;
        this.listState = listState;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        List items = this.items;
        E_2 listState = this.listState;
        int index = this.index;
        StoreDetailState state = this.state;
        // The block captures the current state, items, listState and index, so each launch sees
        // the values given at construction.
        LaunchSyncSuspendLambda block = new LaunchSyncSuspendLambda(state, items, listState, index, null);
        // Launches the block in the scope with default context and start mode.
        C_2.A(scope, null, null, block, 3);
        return A_2.a;
    }
}
