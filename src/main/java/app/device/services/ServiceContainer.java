package app.device.services;

import app.coroutines.ConstantsHolder;

import app.lang.Lazy2;

import app.flow5.ModeStateCollector;

import viewmodel.AppErrorHandler;

import com.rentenia.sdk.android.transport.ble.gatt.callback.GattCallbackSwitchProvider;

import app.util.Preconditions;

/**
 * Factories only capture this and read other fields when invoked. Assignment order here therefore
 * need not follow dependencies, as long as no value is requested during construction.
 */
public final class ServiceContainer {
    public final Lazy2 appScope;
    public final Lazy2 dataSourceBindingProvider;
    public final Lazy2 dataSourceCacheProvider;
    public final Lazy2 dataSourceHolderProvider;
    public final Lazy2 dataSourceRefProvider;
    public final Lazy2 dataSourceWrapperProvider;
    public final Lazy2 deviceDataSourceProvider;
    public final Lazy2 dataSourceProvider;
    public final Lazy2 commanderProvider;
    public final Lazy2 deviceProvider;
    public final AppErrorHandler dispatcherBinding;
    public final Lazy2 eventManagerProvider;
    public final Lazy2 eventManagerRefProvider;
    public final Lazy2 repositoryProvider;
    public final Lazy2 sessionProvider;

    public ServiceContainer() {
        ConstantsHolder constantsHolder = ConstantsHolder.INSTANCE;
        // dispatcherBinding is a plain field. Id 8 reads it directly, so it has to exist before
        // that provider is first used.
        this.dispatcherBinding = new AppErrorHandler(constantsHolder, 18);
        // Despite its name, this provider yields the coroutine scope built by id 8.
        this.repositoryProvider = Preconditions.lazy(new ProviderFactory(this, 8));
        this.deviceProvider = Preconditions.lazy(new GattCallbackSwitchProvider(18));
        this.commanderProvider = Preconditions.lazy(new GattCallbackSwitchProvider(19));
        this.sessionProvider = Preconditions.lazy(new GattCallbackSwitchProvider(20));
        // Ids 9 and 0 both wrap deviceProvider's value, producing different holder types.
        this.eventManagerProvider = Preconditions.lazy(new ProviderFactory(this, 9));
        this.eventManagerRefProvider = Preconditions.lazy(new ProviderFactory(this, 0));
        this.deviceDataSourceProvider = Preconditions.lazy(new ProviderFactory(this, 1));
        this.dataSourceHolderProvider = Preconditions.lazy(new ProviderFactory(this, 2));
        this.dataSourceWrapperProvider = Preconditions.lazy(new ProviderFactory(this, 3));
        this.dataSourceCacheProvider = Preconditions.lazy(new ProviderFactory(this, 4));
        this.dataSourceProvider = Preconditions.lazy(new ProviderFactory(this, 5));
        this.dataSourceBindingProvider = Preconditions.lazy(new ProviderFactory(this, 6));
        this.dataSourceRefProvider = Preconditions.lazy(new ProviderFactory(this, 7));
        this.appScope = Preconditions.lazy(new GattCallbackSwitchProvider(17));
    }

    /**
     * A commander of any other type fails here with ClassCastException.
     */
    public final ModeStateCollector getCommander() {
        return (ModeStateCollector) this.commanderProvider.getValue();
    }
}
