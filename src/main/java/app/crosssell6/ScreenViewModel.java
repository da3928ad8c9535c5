/*
 * View model that holds the Compose screen state and exposes the app event stream as a StateFlow.
 * It starts unlockMuteCoroutine as soon as it is built.
 */
package app.crosssell6;

import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.FlowKt;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.di12.AppContainer;
import app.devices.holders.EventManagerWrapper;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

import bridanix.ViewModelErrorReporter;

import sharedstate.SharedState;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenViewModel extends ViewModel implements CoroutineScope {
    public final ViewModelErrorReporter exceptionHandler = new ViewModelErrorReporter(this, "QuaroRenViewModel");
    /**
     * Starts with the first flag true and no BridaNixKey. The third flag is true only when the
     * handler's version is at least 6.0, so 5.9 gives false.
     */
    public final MutableState state = SnapshotStateKt.mutableStateOf(new BridaNixState(true, null, AppContainer.handler.getVersion() >= 6.0F), SnapshotStateKt.structuralEqualityPolicy());
    /**
     * WhileSubscribed(0, Long.MAX_VALUE) stops the upstream as soon as the last collector leaves
     * and never resets the cached value. null is the value until the first event arrives.
     */
    public final SharedFlow stateFlow = FlowKt.stateIn(((EventManagerWrapper) ((Lazy) SharedState.channel.getInstance().eventManagerLazy).getValue()).getEventManager().events, this, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);

    public ScreenViewModel() {
        // Field initializers have already run, so the coroutine can read state and stateFlow. It
        // runs in getCoroutineContext, so it is cancelled together with the model.
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> UnlockMuteCoroutineKt.unlockMuteCoroutine(this, cont));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Built on viewModelScope, so coroutines are cancelled when the model is cleared, and
        // uncaught errors go to ViewModelErrorReporter.
        return ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(this.exceptionHandler);
    }
}
