/*
 * Holds the panel's ShortcutsState in Compose snapshot state and acts as its own coroutine scope.
 * The constructor builds the initial state, shares the event manager's flow into this scope and
 * launches StateContinuation. Other code reads the state through currentState or getState and
 * replaces it whole through setState. The coroutine blocks in this package follow that read, copy
 * and write pattern.
 */
package app.panel.control;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;

import kotlin.collections.EmptyList;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.CoroutineContext;

import app.di12.AppContainer;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import app.refs.EventManagerRef;

import app.experience3.ExperienceRepository;

import app.flow2.FlowCollectorRef;
import app.flow2.FlowUtils;
import app.flow.SharingPolicy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;


public final class PanelViewModel extends ViewModel implements CoroutineScope {

    /**
     * Field initialisers run before the constructor body, so the handler exists before the launch
     * below asks for the coroutine context.
     */
    // The RemoteSelfieViewModel role (id 25) of the app.partner.CoroutineErrorHandler grab-bag: report, then log.
    public final CoroutineExceptionHandler exceptionHandler = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, throwable) -> {
        app.core2.CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter);
        app.logging.Logger2.shared.errorWithCause("Error in RemoteSelfieViewModel", throwable);
        return kotlin.Unit.INSTANCE;
    });
    public final MutableState state;
    public final FlowCollectorRef photos;

    public PanelViewModel() {
        ShortcutsState initial;
        AppContainer container = AppContainer.instance;
        // The first flag is true only when currentVersion() is at least 6.0, so 5.9 gives false
        // and 6.0 gives true; the key state starts null and the list starts empty.
        initial = new ShortcutsState(container.currentVersion() >= 6.0f, true, null, false, false, EmptyList.INSTANCE);
        // With structuralEqualityPolicy, writing a state equal to the current one does not count
        // as a change for readers.
        this.state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        this.photos = FlowUtils.share(((EventManagerRef) ((Lazy) ExperienceRepository.guard.requireSession().lazyValue).getValue()).getEventManager().getFlow(), this, SharingPolicy.create(3, 0L));
        // The launch comes after state and photos are assigned, so both exist before the coroutine
        // can start.
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateContinuation(this, null));
    }

    public final ShortcutsState currentState() {
        return (ShortcutsState) this.state.getValue();
    }

    /**
     * Returns the same value as currentState.
     */
    public final ShortcutsState getState() {
        return currentState();
    }

    /**
     * Every launch on this scope uses viewModelScope's context, so it is cancelled when the
     * ViewModel is cleared, and the handler receives uncaught failures.
     */
    public final CoroutineContext getCoroutineContext() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineExceptionHandler handler = this.exceptionHandler;
        return scope.getCoroutineContext().plus(handler);
    }

    public final void setState(ShortcutsState newState) {
        this.state.setValue(newState);
    }
}
