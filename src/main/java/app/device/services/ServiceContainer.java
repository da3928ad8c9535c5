/*
 * Holds one Kotlin lazy per service, so each service is built at most once per container, on its
 * first getValue. The ProviderFactory slots receive this container and reach back into
 * deviceProvider, commanderProvider, appScope and dispatcherBinding when they run, so they depend
 * on the ServiceSlotSupplier slots. Passing this before the constructor ends works because
 * LazyKt.lazy runs nothing until a value is first read.
 */
package app.device.services;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.Lazy;

import app.flow5.ModeStateCollector;

import viewmodel.AppErrorHandler;

import com.rentenia.sdk.android.transport.ble.gatt.callback.ServiceSlotSupplier;

import kotlin.LazyKt;

public final class ServiceContainer {
    public final Lazy appScope;
    public final Lazy dataSourceBindingProvider;
    public final Lazy dataSourceCacheProvider;
    public final Lazy dataSourceHolderProvider;
    public final Lazy dataSourceRefProvider;
    public final Lazy dataSourceWrapperProvider;
    public final Lazy deviceDataSourceProvider;
    public final Lazy dataSourceProvider;
    public final Lazy commanderProvider;
    public final Lazy deviceProvider;
    public final AppErrorHandler dispatcherBinding;
    public final Lazy eventManagerProvider;
    public final Lazy eventManagerRefProvider;
    public final Lazy repositoryProvider;
    public final Lazy sessionProvider;

    public ServiceContainer() {
        CoroutineExceptionHandler.Key constantsHolder = CoroutineExceptionHandler.Key;
        // This field is built eagerly, unlike all the others; the repositoryProvider slot
        // (ProviderFactory id 8) adds it to the coroutine scope it creates.
        this.dispatcherBinding = new AppErrorHandler(constantsHolder, 18);
        this.repositoryProvider = LazyKt.lazy(new ProviderFactory(this, 8));
        this.deviceProvider = LazyKt.lazy(new ServiceSlotSupplier(18));
        this.commanderProvider = LazyKt.lazy(new ServiceSlotSupplier(19));
        this.sessionProvider = LazyKt.lazy(new ServiceSlotSupplier(20));
        this.eventManagerProvider = LazyKt.lazy(new ProviderFactory(this, 9));
        this.eventManagerRefProvider = LazyKt.lazy(new ProviderFactory(this, 0));
        this.deviceDataSourceProvider = LazyKt.lazy(new ProviderFactory(this, 1));
        this.dataSourceHolderProvider = LazyKt.lazy(new ProviderFactory(this, 2));
        this.dataSourceWrapperProvider = LazyKt.lazy(new ProviderFactory(this, 3));
        this.dataSourceCacheProvider = LazyKt.lazy(new ProviderFactory(this, 4));
        this.dataSourceProvider = LazyKt.lazy(new ProviderFactory(this, 5));
        this.dataSourceBindingProvider = LazyKt.lazy(new ProviderFactory(this, 6));
        this.dataSourceRefProvider = LazyKt.lazy(new ProviderFactory(this, 7));
        this.appScope = LazyKt.lazy(new ServiceSlotSupplier(17));
    }

    /**
     * Forces commanderProvider on the first call; ProviderFactory ids 1 through 7 each call this,
     * so they share one commander instance.
     */
    public final ModeStateCollector getCommander() {
        return (ModeStateCollector) this.commanderProvider.getValue();
    }
}
