package app.crosssell6;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.compose.ComposeFlags;
import app.di12.AppContainer;
import app.events.bridge.EventNotifier;
import app.flow2.FlowCollectorRef;
import app.flow2.FlowUtils;
import app.flow2.SharingStrategy;

import bridanix.TileExceptionHandler;

import experience2.ExperienceSession;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenViewModel extends ViewModel implements CoroutineScope {
    public final TileExceptionHandler exceptionHandler = new TileExceptionHandler(this);
    /**
     * Starts loading, with no key. The third field is true only when the handler version is 6.0 or
     * higher.
     */
    public final MutableState state = ComposeFlags.mutableStateOf(new BridaNixState(true, null, AppContainer.handler.getVersion() >= 6.0F));
    public final FlowCollectorRef stateFlow = FlowUtils.stateIn(((EventNotifier) ((Lazy) ExperienceSession.mutex.getFlow().eventNotifier).getValue()).bus.flow, this, SharingStrategy.whileSubscribed(3, 0L));

    public ScreenViewModel() {
        // Field initialisers run before this body, so exceptionHandler and state already exist
        // when the coroutine starts.
        BuildersKt.launch$default(this, null, null, new UpdateStateCoroutine(this, null), 3, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Built on viewModelScope, so coroutines are cancelled when the model is cleared, and
        // uncaught errors go to TileExceptionHandler.
        return ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(this.exceptionHandler);
    }
}
