package dispatcherimpl;

import dispatchers.CoroutineDispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The production dispatchers: blocking work on Dispatchers.IO, UI work on Dispatchers.Main.
 * baseContext is the context that app-wide scopes start from; background work shares the I/O pool.
 */
public final class DefaultCoroutineDispatchers implements CoroutineDispatchers {
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    public final CoroutineDispatcher main = Dispatchers.getMain();
    public final CoroutineDispatcher baseContext = dispatcher;
    public final CoroutineDispatcher background = dispatcher;
}
