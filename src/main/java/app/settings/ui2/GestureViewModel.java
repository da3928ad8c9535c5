/*
 * View model for the gesture command sheet. It keeps a Compose MutableState of CommandsState and,
 * as soon as it is constructed, launches InitStateLambda on itself. The coroutine context it
 * supplies is the viewModelScope's context with a GestureErrorHandler added.
 */
package app.settings.ui2;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import flags.ConfigFlags;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class GestureViewModel extends ViewModel implements CoroutineScope {
    public static final int $stable;
    /**
     * Field initializers run before the constructor body, so this handler already exists when the
     * launch below asks for the coroutine context.
     */
    public final GestureErrorHandler exceptionHandler = new GestureErrorHandler(this);
    public final MutableState state;

    static {
        $stable = 0;
        int flag = ConfigFlags.flag;
    }

    public GestureViewModel() {
        int flag = ConfigFlags.flag;
        EmptyList empty = EmptyList.INSTANCE;
        // Starts with the first flag false, empty lists and null selections. With structural
        // equality, setting an equal value does not notify observers.
        this.state = SnapshotStateKt.mutableStateOf(new CommandsState(false, empty, null, empty, empty, null, empty, empty), SnapshotStateKt.structuralEqualityPolicy());
        // State is assigned first because InitStateLambda reads it.
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitStateLambda(this, null));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        GestureErrorHandler handler = this.exceptionHandler;
        return scope.getCoroutineContext().plus(handler);
    }
}
