package app.crosssell3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.devices.holders.EventManagerWrapper;
import app.flow2.FlowCollectorRef;
import app.flow2.FlowUtils;
import app.flow2.SharingStarted;
import app.partner.CoroutineErrorHandler;
import sharedstate.SharedState;
import compose.ComposeFlags;
import compose.MutableStateFlow;
import coroutinebase.CoroutineContextHolder;
import scopes.ViewModelScope;
import core.Lazy2;

public final class ScreenViewModel extends ViewModel implements CoroutineScope {
    public final CoroutineErrorHandler coroutineExceptionHandler;
    public final MutableStateFlow state;
    public final FlowCollectorRef uiState;

    public ScreenViewModel() {
        // Created first because getCoroutineContext reads it, and the launch below uses that
        // context.
        CoroutineErrorHandler coroutineErrorHandler = new CoroutineErrorHandler(this);
        this.coroutineExceptionHandler = coroutineErrorHandler;
        // Starts with only the fourth flag true and no args.
        this.state = ComposeFlags.mutableStateOf(new UiState(false, false, false, true, null));
        this.uiState = FlowUtils.shareIn(((EventManagerWrapper) ((Lazy2) SharedState.channel.getInstance().eventManagerLazy).getValue()).eventManager.eventManager, this, SharingStarted.create(3, 0L));
        // Launched last so state and uiState are already assigned when the loader runs.
        CoroutineLauncher.launch(this, null, null, new SubscriptionStateLoader(this, null), 3);
    }

    public final UiState getState() {
        return (UiState) this.state.getValue();
    }

    @Override
    public final CoroutineContextHolder getCoroutineContext() {
        // Rebuilt on every call; coroutines started here are tied to the view model scope and
        // reported to the handler.
        ViewModelScope viewModelScope = ViewModelKt.getViewModelScope(this);
        CoroutineErrorHandler coroutineErrorHandler = this.coroutineExceptionHandler;
        return viewModelScope.coroutineContext.plus(coroutineErrorHandler);
    }

    public final void setState(UiState uiState) {
        this.state.setValue(uiState);
    }
}
