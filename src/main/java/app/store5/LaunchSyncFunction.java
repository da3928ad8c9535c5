/*
 * Captures a coroutine scope, detail state, item list, list scroll state and index so that
 * invoking it starts a LaunchSyncSuspendLambda in that scope. invoke returns Unit at once, without
 * waiting for the launched coroutine.
 */
package app.store5;

import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.marketplace.StoreDetailState;

import java.util.List;

public final class LaunchSyncFunction implements kotlin.jvm.functions.Function0 {
    public final CoroutineScope scope;
    public final StoreDetailState state;
    public final List items;
    public final LazyListState listState;
    public final int index;

    public LaunchSyncFunction(CoroutineScope scope, StoreDetailState state, List items, LazyListState listState, int index) {
        this.scope = scope;
        this.state = state;
        this.items = items;
        this.listState = listState;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        List items = this.items;
        LazyListState listState = this.listState;
        int index = this.index;
        StoreDetailState state = this.state;
        // A fresh block is built on each invoke, so every call launches its own coroutine with the
        // same captured values, and earlier launches keep running.
        LaunchSyncSuspendLambda block = new LaunchSyncSuspendLambda(state, items, listState, index, null);
        // Launches the block in the scope with default context and start mode.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
