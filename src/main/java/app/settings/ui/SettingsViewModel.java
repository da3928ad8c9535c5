package app.settings.ui;

import app.component.AppComponentHolder;

import app.compose.ComposeFlags;
import app.compose.MutableStateFlow;

import app.continuation.CoroutineContextHolder;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import app.events.holder.EventManagerWrapper;

import app.flow2.FlowCollectorRef;
import app.flow2.FlowUtils;
import app.flow2.SharingStarted;

import app.lang.Lazy2;

import app.partner.CoroutineErrorHandler;

import app.scope.LifecycleScope;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.u0_2;

public final class SettingsViewModel extends u0_2 implements CoroutineScope {
    /**
     * Field initializers run before the constructor body, so the launch there already has a
     * handler.
     */
    public final CoroutineErrorHandler exceptionHandler = new CoroutineErrorHandler(this);

    /**
     * Starts visible with no target until the flows deliver values.
     */
    public final MutableStateFlow dialogState = ComposeFlags.stateOf(new SheetState(true, null));
    /**
     * The event flow is shared in this view model's scope only while it has subscribers.
     */
    public final FlowCollectorRef uiState = FlowUtils.shareIn(((EventManagerWrapper) ((Lazy2) AppComponentHolder.INSTANCE.component().eventManagerLazy).getValue()).eventManager.events, this, SharingStarted.whileSubscribed(3, 0L));

    public SettingsViewModel() {
        // Launched in the constructor, so the sheet state starts updating as soon as the view
        // model exists.
        CoroutineLauncher.launch(this, null, null, new LoadSettingsJob(this, null), 3);
    }

    @Override
    public final CoroutineContextHolder getCoroutineContext() {
        LifecycleScope scope = p0_2.l(this);
        // The lifecycle scope's context plus the handler, so failures in launched jobs reach
        // CoroutineErrorHandler.
        return scope.context.plus(this.exceptionHandler);
    }
}
