package app.device.services;

import app.injection.StoreDependencies;

import app.coroutines.CoroutineLauncher;

import app.flow5.EventChannelHolder;

import app.device.sources.DeviceDataSourceHolder;
import app.device.sources.DataSourceHolder;
import app.rentenia.sources.EventManagerRef;
import app.device.sources.DataSourceWrapper;
import app.device.sources.DataSourceCache;
import app.device.sources.DataSourceProvider;
import app.device.sources.DataSourceBinding;
import app.device.sources.DataSourceRef;
import app.rentenia.sources.EventManagerHolder;

import dispatchers.CoroutineDispatchers;

import kotlin.jvm.functions.Function0;

/**
 * A single Supplier type backs several lazy bindings of ServiceContainer. id chooses what invoke()
 * builds, and each call builds a new object.
 */
public final class ProviderFactory implements Function0 {
    public final int id;
    public final ServiceContainer container;

    public ProviderFactory(ServiceContainer serviceContainer, int i) {
        this.id = i;
        this.container = serviceContainer;
    }

    @Override // app.function.Supplier
    public final Object invoke() {
        // Ids 1 to 7 wrap the shared commander. Id 0 and every unlisted id wrap the deviceProvider
        // value.
        switch (this.id) {
            case 0:
                return new EventManagerRef((EventChannelHolder) this.container.deviceProvider.getValue());
            case 1:
                return new DeviceDataSourceHolder(this.container.getCommander());
            case 2:
                return new DataSourceHolder(this.container.getCommander());
            case 3:
                return new DataSourceWrapper(this.container.getCommander());
            case 4:
                return new DataSourceCache(this.container.getCommander());
            case 5:
                return new DataSourceProvider(this.container.getCommander());
            case 6:
                return new DataSourceBinding(this.container.getCommander());
            case 7:
                return new DataSourceRef(this.container.getCommander());
            case 8:
                // The scope context is appScope's dispatcher, plus a fresh element from
                // createSupervisor(), plus dispatcherBinding. The appScope value must be castable
                // to both CoroutineDispatchers and StoreDependencies.
                return CoroutineLauncher.createScope(((StoreDependencies) (CoroutineDispatchers) this.container.appScope.getValue()).dispatcher.plus(CoroutineLauncher.createSupervisor()).plus(this.container.dispatcherBinding));
            default:
                return new EventManagerHolder((EventChannelHolder) this.container.deviceProvider.getValue());
        }
    }
}
