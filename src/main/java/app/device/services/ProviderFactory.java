/*
 * A single Function0 that builds a different service depending on id, so ServiceContainer can give
 * each lazy slot its own factory. Id 0 and any unmatched id (9 in the container) wrap the device
 * provider's value, ids 1 through 7 wrap the container's commander, and id 8 builds a coroutine
 * scope. Every call reads the container's lazies, which run their own initializers the first time
 * they are read.
 */
package app.device.services;

import app.injection.StoreDependencies;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import app.flow5.EventChannelHolder;

import app.rentenia.sources.RenteniaDeviceDataSourceHolder;
import app.rentenia.sources.RenteniaDataSourceHolder;
import app.rentenia.sources.EventManagerRef;
import app.rentenia.sources.RenteniaDataSourceWrapper;
import app.rentenia.sources.RenteniaDataSourceCache;
import app.rentenia.sources.RenteniaDataSourceProvider;
import app.rentenia.sources.RenteniaDataSourceBinding;
import app.rentenia.sources.RenteniaDataSourceRef;
import app.rentenia.sources.EventManagerHolder;

import dispatchers.CoroutineDispatchers;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int id;
    public final ServiceContainer container;

    public ProviderFactory(ServiceContainer serviceContainer, int i) {
        this.id = i;
        this.container = serviceContainer;
    }

    @Override // app.function.Supplier
    public final Object invoke() {
        // Each slot runs this only once because it is wrapped in a Kotlin lazy; calling invoke
        // directly builds a fresh object every time.
        switch (this.id) {
            case 0:
                return new EventManagerRef((EventChannelHolder) this.container.deviceProvider.getValue());
            case 1:
                return new RenteniaDeviceDataSourceHolder(this.container.getCommander());
            case 2:
                return new RenteniaDataSourceHolder(this.container.getCommander());
            case 3:
                return new RenteniaDataSourceWrapper(this.container.getCommander());
            case 4:
                return new RenteniaDataSourceCache(this.container.getCommander());
            case 5:
                return new RenteniaDataSourceProvider(this.container.getCommander());
            case 6:
                return new RenteniaDataSourceBinding(this.container.getCommander());
            case 7:
                return new RenteniaDataSourceRef(this.container.getCommander());
            case 8:
                // The scope combines the dispatcher taken from appScope's value, a SupervisorJob
                // so that one failing child does not cancel the others, and the container's
                // AppErrorHandler as a further context element.
                return CoroutineScopeKt.CoroutineScope(((StoreDependencies) (CoroutineDispatchers) this.container.appScope.getValue()).dispatcher.plus(SupervisorKt.SupervisorJob(null)).plus(this.container.dispatcherBinding));
            default:
                return new EventManagerHolder((EventChannelHolder) this.container.deviceProvider.getValue());
        }
    }
}
