/*
 * Holds a set of lazily built dependencies. The constructor argument picks one of two supplier
 * families. Each Lazy runs its supplier on the first getValue and returns the cached value after
 * that. Suppliers that take this read other fields only when they run, so objects are built on
 * demand after construction. The getters expose five of the Lazy fields under use-case types,
 * using unchecked casts.
 */
package viewmodel;

import kotlin.Lazy;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;
import providers.DependencyFactory;
import shared.DispatchSupplier;
import suppliers.IndexedSupplier;
import kotlin.LazyKt;

public final class AppDependencies {
    public final Lazy lazyAudio;
    public final Lazy lazyAuth;
    public final Lazy lazyCellular;
    public final Lazy lazyDevice;
    public final Lazy lazyDomain;
    public final Lazy lazyMonitor;
    public final Lazy lazyNetwork;
    public final Lazy lazyPreferences;
    public final Lazy lazyRepository;
    public final Lazy lazyScope;
    public final Lazy lazyStore;
    public final Lazy lazyUseCases;

    public AppDependencies(int i) {
        // A value of 1 selects the IndexedSupplier and DependencyFactory family, with error
        // handler 5. Any other value selects DispatchSupplier and ServiceProviderFunction, with
        // handler 0. Each branch assigns every final field and then returns.
        switch (i) {
            case 1:
                this.lazyRepository = LazyKt.lazy(new IndexedSupplier(4));
                this.exceptionHandler = new AppErrorHandler(CoroutineExceptionHandler.Key, 5);
                this.lazyCellular = LazyKt.lazy(new DependencyFactory(this, 4));
                this.lazyAudio = LazyKt.lazy(new IndexedSupplier(5));
                this.lazyAuth = LazyKt.lazy(new IndexedSupplier(6));
                this.lazyStore = LazyKt.lazy(new IndexedSupplier(7));
                this.lazyDevice = LazyKt.lazy(new DependencyFactory(this, 5));
                this.lazyDomain = LazyKt.lazy(new DependencyFactory(this, 6));
                this.lazyUseCases = LazyKt.lazy(new DependencyFactory(this, 7));
                this.lazyScope = LazyKt.lazy(new DependencyFactory(this, 0));
                this.lazyPreferences = LazyKt.lazy(new DependencyFactory(this, 1));
                this.lazyNetwork = LazyKt.lazy(new DependencyFactory(this, 2));
                this.lazyMonitor = LazyKt.lazy(new DependencyFactory(this, 3));
                return;
            default:
                this.lazyRepository = LazyKt.lazy(new DispatchSupplier(2));
                // With index 0, coroutine failures in lazyCellular's scope are logged as Smart
                // Calls errors.
                this.exceptionHandler = new AppErrorHandler(CoroutineExceptionHandler.Key, 0);
                // In this branch, the ServiceProviderFunction index decides what is built: 4 gives
                // a coroutine scope, 5 the device repository, 6 an event dispatcher and 7 an event
                // reporter, while 0 to 3 give the four side-tone objects.
                this.lazyCellular = LazyKt.lazy(new ServiceProviderFunction(this, 4));
                this.lazyAudio = LazyKt.lazy(new DispatchSupplier(3));
                this.lazyAuth = LazyKt.lazy(new DispatchSupplier(4));
                this.lazyStore = LazyKt.lazy(new DispatchSupplier(5));
                this.lazyDevice = LazyKt.lazy(new ServiceProviderFunction(this, 5));
                this.lazyDomain = LazyKt.lazy(new ServiceProviderFunction(this, 6));
                this.lazyUseCases = LazyKt.lazy(new ServiceProviderFunction(this, 7));
                this.lazyScope = LazyKt.lazy(new ServiceProviderFunction(this, 0));
                this.lazyPreferences = LazyKt.lazy(new ServiceProviderFunction(this, 1));
                this.lazyNetwork = LazyKt.lazy(new ServiceProviderFunction(this, 2));
                this.lazyMonitor = LazyKt.lazy(new ServiceProviderFunction(this, 3));
                return;
        }
    }


    /**
     * Registered under CoroutineExceptionHandler's key. ServiceProviderFunction casts it to
     * AppErrorHandler when it builds the scope.
     */
    public final AbstractCoroutineContextElement exceptionHandler;

    // ---- the use cases under the names the settings screen reads them by (the wiring above) ----

    /** The settings events (the shared event buffer of lazyAudio). */
    @SuppressWarnings("unchecked")
    public Lazy<ralvavia.EventReporter> getObserveEventsUseCase() {
        // The cast holds in the default branch, where index 7 builds an EventReporter. A
        // mismatched type would fail only when the value is used.
        return (Lazy<ralvavia.EventReporter>) (Lazy<?>) lazyUseCases;
    }

    /** Each side-tone use case wraps the same device repository (lazyDevice). */
    @SuppressWarnings("unchecked")
    public Lazy<ralvavia.RalvaViaSynchronizer> getGetSideToneLevelUseCase() {
        // In the default branch, lazyScope is built by index 0, which gives a
        // RalvaViaSynchronizer.
        return (Lazy<ralvavia.RalvaViaSynchronizer>) (Lazy<?>) lazyScope;
    }

    @SuppressWarnings("unchecked")
    public Lazy<ralvavia.RalvaViaStarter> getSetSideToneLevelUseCase() {
        // Index 1 in the default branch, which gives a RalvaViaStarter.
        return (Lazy<ralvavia.RalvaViaStarter>) (Lazy<?>) lazyPreferences;
    }

    @SuppressWarnings("unchecked")
    public Lazy<ralvavia.RalvaViaCanceller> getSetSideToneEnabledUseCase() {
        // Index 2, which gives a RalvaViaCanceller.
        return (Lazy<ralvavia.RalvaViaCanceller>) (Lazy<?>) lazyNetwork;
    }

    @SuppressWarnings("unchecked")
    public Lazy<ralvavia.RalvaViaStopper> getGetSideToneEnabledUseCase() {
        // Index 3, which gives a RalvaViaStopper over the same cached repository.
        return (Lazy<ralvavia.RalvaViaStopper>) (Lazy<?>) lazyMonitor;
    }

}
