package app.panel.control;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import base.Lazy2;

import collections.EmptyList;

import composition.ComposeFlags;
import composition.StateValue;

import continuation.CoroutineContextHolder;

import app.di12.AppContainer;

import app.partner.CoroutineErrorHandler;

import app.refs.EventManagerRef;

import app.experience3.ExperienceRepository;

import app.flow2.FlowCollectorRef;
import app.flow2.FlowUtils;
import app.flow.SharingPolicy;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import viewmodel.ViewModelScope;

/**
 * Holds the shortcuts panel state as observable state and acts as its own coroutine scope.
 */
public final class PanelViewModel extends ViewModel implements CoroutineScope {

    /**
     * Field initialisers run before the constructor body, so the handler exists before the launch
     * below asks for the coroutine context.
     */
    public final CoroutineErrorHandler exceptionHandler = new CoroutineErrorHandler(this);
    public final StateValue state;
    public final FlowCollectorRef photos;

    public PanelViewModel() {
        ShortcutsState initial;
        AppContainer container = AppContainer.instance;
        // The first flag is true only when currentVersion is at least 6.0. The list starts empty.
        initial = new ShortcutsState(container.currentVersion() >= 6.0f, true, null, false, false, EmptyList.INSTANCE);
        this.state = ComposeFlags.mutableState(initial);
        this.photos = FlowUtils.share(((EventManagerRef) ((Lazy2) ExperienceRepository.guard.module().lazyValue).getValue()).source.flow, this, SharingPolicy.create(3, 0L));
        // Runs last, after state and photos are assigned, because the launched block receives this
        // view model.
        CoroutineLauncher.launch(this, null, null, new StateContinuation(this, null), 3);
    }

    public final ShortcutsState currentState() {
        return (ShortcutsState) this.state.getValue();
    }

    public final ShortcutsState getState() {
        return currentState();
    }

    /**
     * Coroutines started through this scope carry the exception handler in their context.
     */
    public final CoroutineContextHolder getCoroutineContext() {
        ViewModelScope scope = p0_2.l(this);
        CoroutineErrorHandler handler = this.exceptionHandler;
        return scope.context.plus(handler);
    }

    public final void setState(ShortcutsState newState) {
        this.state.setValue(newState);
    }
}
