/*
 * Supplies coroutine dispatchers: dispatcher is the IO dispatcher and scheduler the main
 * dispatcher, both read from kotlinx.coroutines Dispatchers at construction.
 */
package app.injection;

import dispatchers.CoroutineDispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class StoreDependencies implements CoroutineDispatchers {
    public final CoroutineDispatcher dispatcher;
    public final MainCoroutineDispatcher scheduler;

    public StoreDependencies() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.dispatcher = Dispatchers.getIO();
        this.scheduler = Dispatchers.getMain();
    }
}
