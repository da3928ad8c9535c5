/*
 * View model that keeps one State flow updated from several sources. The constructor seeds
 * uiState, shares the session's event flow, launches LoadFeatureState to attach further
 * collectors, and starts the CallbackDispatcher flow; all of these work stops when viewModelScope
 * is cancelled.
 */
package app.touchcontrols.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;

import app.spotify.SpotifyHolder;

import app.events.holders.EventManagerWrapper;

import app.voice.VoiceControlManager;
import app.voice.VoiceControlRegistry;

import app.di12.AppContainer;

import com.rentenia.sdk.android.api.feature.feature.CallbackDispatcher;

import kotlin.collections.CollectionsKt;

import app.callbacks.AppUtils;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;

public final class FeatureViewModel extends ViewModel implements CoroutineScope {
    /**
     * This initializer runs before the constructor body, so getCoroutineContext can use
     * lifecycleScope when stateIn is called with this as scope.
     */
    // The InfoFeatureViewModel role (id 20) of the app.partner.CoroutineErrorHandler grab-bag: report, then log (bridanix.ViewModelErrorReporter).
    public final CoroutineExceptionHandler lifecycleScope = new bridanix.ViewModelErrorReporter(this, "InfoFeatureViewModel");
    public final MutableStateFlow<State> uiState;
    public final SharedFlow stateFlow;

    public FeatureViewModel() {
        // The last State field is true only from version 6.0 upward: 5.9 gives false and 6.0 gives
        // true.
        boolean z = AppContainer.appInfo.getVersion() >= 6.0f;
        java.util.List<VoiceControlCommandViewState> emptyList = CollectionsKt.emptyList();
        // Initial state: first field true, no fragment and an empty command list; the collectors
        // started below replace these as values arrive.
        this.uiState = StateFlowKt.MutableStateFlow(new State(true, null, emptyList, z));
        // Upstream events are collected only while someone subscribes, and collection stops as
        // soon as the last subscriber leaves; replay 0 means a late subscriber sees no earlier
        // events. The scope is this, so the error handler applies.
        this.stateFlow = FlowKt.shareIn(((EventManagerWrapper) ((Lazy) SpotifyHolder.instance.getSessionState().eventManagerState).getValue()).getEventManager().getEvents(), this, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadFeatureState(this, null));
        VoiceControlManager voiceControlManager = VoiceControlRegistry.manager;
        // This collection runs in viewModelScope itself, without the lifecycleScope handler that
        // getCoroutineContext adds.
        FlowKt.launchIn(AppUtils.createFlow(new CallbackDispatcher(this, 29)), ViewModelKt.getViewModelScope(this));
    }

    /** Outputs the sheet acts on once each. */
    public abstract static class SingleOutput {
        /** Show the snackbar that can take back the assignment of commandType. */
        public static final class RecallableSnackbar extends SingleOutput {
            public final app.touch.TouchCommand commandType;

            public RecallableSnackbar(app.touch.TouchCommand commandType) {
                this.commandType = commandType;
            }
        }
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        // Adding the handler with plus replaces any exception handler already in viewModelScope's
        // context, since both use the CoroutineExceptionHandler key; the Job stays
        // viewModelScope's, so cancellation follows the view model.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineExceptionHandler coroutineErrorHandler = this.lifecycleScope;
        return scope.getCoroutineContext().plus(coroutineErrorHandler);
    }
}
