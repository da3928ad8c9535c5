package app.device.services;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.Lazy;

import app.flow5.ModeStateCollector;

import viewmodel.AppErrorHandler;

import com.rentenia.sdk.android.transport.ble.gatt.callback.GattCallbackSwitchProvider;

import di.core.DoubleCheck;

/**
 * Factories only capture this and read other fields when invoked. Assignment order here therefore
 * need not follow dependencies, as long as no value is requested during construction.
 */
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
        // dispatcherBinding is a plain field. Id 8 reads it directly, so it has to exist before
        // that provider is first used.
        this.dispatcherBinding = new AppErrorHandler(constantsHolder, 18);
        // Despite its name, this provider yields the coroutine scope built by id 8.
        this.repositoryProvider = DoubleCheck.lazy(new ProviderFactory(this, 8));
        this.deviceProvider = DoubleCheck.lazy(new GattCallbackSwitchProvider(18));
        this.commanderProvider = DoubleCheck.lazy(new GattCallbackSwitchProvider(19));
        this.sessionProvider = DoubleCheck.lazy(new GattCallbackSwitchProvider(20));
        // Ids 9 and 0 both wrap deviceProvider's value, producing different holder types.
        this.eventManagerProvider = DoubleCheck.lazy(new ProviderFactory(this, 9));
        this.eventManagerRefProvider = DoubleCheck.lazy(new ProviderFactory(this, 0));
        this.deviceDataSourceProvider = DoubleCheck.lazy(new ProviderFactory(this, 1));
        this.dataSourceHolderProvider = DoubleCheck.lazy(new ProviderFactory(this, 2));
        this.dataSourceWrapperProvider = DoubleCheck.lazy(new ProviderFactory(this, 3));
        this.dataSourceCacheProvider = DoubleCheck.lazy(new ProviderFactory(this, 4));
        this.dataSourceProvider = DoubleCheck.lazy(new ProviderFactory(this, 5));
        this.dataSourceBindingProvider = DoubleCheck.lazy(new ProviderFactory(this, 6));
        this.dataSourceRefProvider = DoubleCheck.lazy(new ProviderFactory(this, 7));
        this.appScope = DoubleCheck.lazy(new GattCallbackSwitchProvider(17));
    }

    /**
     * A commander of any other type fails here with ClassCastException.
     */
    public final ModeStateCollector getCommander() {
        return (ModeStateCollector) this.commanderProvider.getValue();
    }
}
