/*
 * Holds screen state in Compose snapshot state and acts as its own coroutine scope: viewModelScope
 * with ScreenErrorHandler added. On construction it starts sharing a process-wide event stream and
 * launches loadSubscriptionState. Callers read through getState, and the actions in this package
 * write through setState.
 */
package app.crosssell3;

import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.devices.holders.EventManagerWrapper;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import sharedstate.SharedState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.CoroutineContext;
import kotlin.Lazy;

public final class ScreenViewModel extends ViewModel implements CoroutineScope {
    public final ScreenErrorHandler coroutineExceptionHandler;
    public final MutableState state;
    public final SharedFlow uiState;
    /** The sheet's one-off messages (PaywallSheetFragment shows each as a toast). */
    public final kotlinx.coroutines.flow.MutableSharedFlow<String> events =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public ScreenViewModel() {
        // This must be assigned before anything below uses this object as a scope, because
        // getCoroutineContext adds the handler to every context it builds.
        ScreenErrorHandler coroutineErrorHandler = new ScreenErrorHandler(this);
        this.coroutineExceptionHandler = coroutineErrorHandler;
        // Under structural equality, setting a UiState equal to the current one is not recorded as
        // a change.
        this.state = SnapshotStateKt.mutableStateOf(new UiState(false, false, false, true, null), SnapshotStateKt.structuralEqualityPolicy());
        // With replay 0 and a zero stop timeout, upstream collection starts with the first
        // subscriber and stops as soon as the last one leaves. Events that arrive while nobody
        // subscribes are lost.
        this.uiState = FlowKt.shareIn(((EventManagerWrapper) ((Lazy) SharedState.channel.getInstance().eventManagerLazy).getValue()).getEventManager().events, this, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> SubscriptionStateLoaderKt.loadSubscriptionState(this, cont));
    }

    public final UiState getState() {
        return (UiState) this.state.getValue();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        ScreenErrorHandler coroutineErrorHandler = this.coroutineExceptionHandler;
        return viewModelScope.getCoroutineContext().plus(coroutineErrorHandler);
    }

    public final void setState(UiState uiState) {
        this.state.setValue(uiState);
    }
}
