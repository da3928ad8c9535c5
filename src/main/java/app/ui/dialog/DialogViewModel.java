/*
 * Holds dialog UI state as a BridaNixState of a flag and a fragment key, starting at true with no
 * key, and exposes app events as a shared state flow. The constructor starts InitJob, which routes
 * two upstream flows into uiState through StateUpdateJob and BooleanStateJob. Every coroutine here
 * runs in viewModelScope's context plus the error handler.
 */
package app.ui.dialog;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.flow2.FlowCollectorRef;
import app.flow2.FlowUtils;
import app.flow.SharingPolicy;

import kotlin.Lazy;

import app.eventholder.EventSource;

import app.purchase2.PurchaseStateHolder;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.CoroutineContext;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class DialogViewModel extends ViewModel implements CoroutineScope {
    // The MusicSharingViewModel role (id 23) of the app.partner.CoroutineErrorHandler grab-bag: report, then log (bridanix.ViewModelErrorReporter).
    public final CoroutineExceptionHandler coroutineElement = new bridanix.ViewModelErrorReporter(this, "MusicSharingViewModel");
    public final FlowCollectorRef stateFlow;
    public final MutableStateFlow uiState;

    public DialogViewModel() {
        // This must be assigned before the launch below, because the jobs InitJob starts read and
        // replace uiState.
        MutableStateFlow initialState = StateFlowKt.MutableStateFlow(new BridaNixState(true, null));
        this.uiState = initialState;
        this.stateFlow = FlowUtils.stateIn(((EventSource) ((Lazy) PurchaseStateHolder.queue.store().events).getValue()).getEventManager().getEvents(), this, SharingPolicy.whileSubscribed(3, 0L));
        // The launch goes through getCoroutineContext, so this work is cancelled along with
        // viewModelScope when the view model is cleared.
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitJob(this, null));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The context is built on each call, with the handler element added on top of
        // viewModelScope's context.
        return ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(this.coroutineElement);
    }
}
