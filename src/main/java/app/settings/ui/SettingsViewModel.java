/*
 * View model for the cross-selling sheet. dialogState starts as SheetState(true, null) and is
 * filled by the collectors that LoadSettingsJob starts from the constructor. uiState re-shares the
 * event manager's events in this scope. The class is its own CoroutineScope, built on
 * viewModelScope plus an error reporter.
 */
package app.settings.ui;

import app.component.AppComponentHolder;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import app.events.holder.EventManagerWrapper;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

import kotlin.Lazy;

import bridanix.ViewModelErrorReporter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class SettingsViewModel extends ViewModel implements CoroutineScope {
    /**
     * Field initializers run before the constructor body, so the handler already exists when
     * launch first asks for the context.
     */
    public final ViewModelErrorReporter exceptionHandler = new ViewModelErrorReporter(this, "ObleTixViewModel");

    /**
     * The flag starts true and there is no target until ApplySettingsJob stores one.
     */
    public final MutableStateFlow<SheetState> dialogState = StateFlowKt.MutableStateFlow(new SheetState(true, null));
    /**
     * WhileSubscribed(0, Long.MAX_VALUE) stops upstream collection as soon as the last subscriber
     * leaves. A replay of 0 means new subscribers get only later events.
     */
    public final SharedFlow uiState = FlowKt.shareIn(((EventManagerWrapper) ((Lazy) AppComponentHolder.INSTANCE.component().eventManagerLazy).getValue()).getEventManager().events, this, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);

    public SettingsViewModel() {
        // Launched in this scope, so it is cancelled along with viewModelScope.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSettingsJob(this, null));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // The lifecycle scope's context plus the handler, so failures in launched jobs reach
        // ViewModelErrorReporter.
        return scope.getCoroutineContext().plus(this.exceptionHandler);
    }
}
