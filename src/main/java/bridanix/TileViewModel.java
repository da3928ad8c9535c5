/*
 * Backs the cross-selling tile: it keeps a snapshot state of whether the tile shows and which
 * fragment it offers, and shares app events with the UI. The constructor starts
 * ObserveTileStateLambda, whose collectors keep stateHolder in step with the shared BridaNix
 * states.
 */
package bridanix;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;

import app.eventholder.EventSink;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import kotlin.Lazy;

import app.transport.dispatch.BridaNixProvider;

import kotlin.coroutines.CoroutineContext;

/**
 * Holds the cross-selling tile state. Its coroutine context adds ViewModelErrorReporter, so uncaught
 * failures in coroutines started on this scope are reported and logged.
 */
public final class TileViewModel extends ViewModel implements CoroutineScope {
    public final MutableState<State2> stateHolder;
    public final ViewModelErrorReporter exceptionHandler = new ViewModelErrorReporter(this, "TileViewModel");

    public final SharedFlow uiState;

    public TileViewModel() {
        // The state starts shown with no fragment. Under structural equality, writing a State2
        // equal to the current one does not notify readers.
        MutableState<State2> sf = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new State2(true, null), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.stateHolder = sf;
        // Events are collected only while someone subscribes, and collection stops at once when
        // the last subscriber leaves. With no replay, a late subscriber misses earlier events.
        this.uiState = FlowKt.shareIn(((EventSink) ((Lazy) BridaNixProvider.instance.component().eventSink).getValue()).getEventManager().getEvents(), this, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);
        // This is launched last, after stateHolder is assigned, because the collectors it starts
        // read and replace that state.
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveTileStateLambda(this, null));
    }


    @Override
    public final CoroutineContext getCoroutineContext() {
        return ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(this.exceptionHandler);
    }
}
