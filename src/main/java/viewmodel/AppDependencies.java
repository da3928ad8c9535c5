package viewmodel;

import base.Lazy2;
import coroutinecontext.AbstractExceptionHandler;
import app.coroutines.ConstantsHolder;
import providers.DependencyFactory;
import shared.DispatchSupplier;
import suppliers.IndexedSupplier;
import util.Preconditions;

/**
 * Holds lazily supplied dependencies. An argument of 1 picks one wiring; any other value picks the
 * ServiceProviderFunction wiring.
 */
public final class AppDependencies {
    public final Lazy2 lazyAudio;
    public final Lazy2 lazyAuth;
    public final Lazy2 lazyCellular;
    public final Lazy2 lazyDevice;
    public final Lazy2 lazyDomain;
    public final Lazy2 lazyMonitor;
    public final Lazy2 lazyNetwork;
    public final Lazy2 lazyPreferences;
    public final Lazy2 lazyRepository;
    public final Lazy2 lazyScope;
    public final Lazy2 lazyStore;
    public final Lazy2 lazyUseCases;

    public AppDependencies(int i) {
        switch (i) {
            case 1:
                // The suppliers receive this object before construction ends, so they must not
                // read its fields until a lazy is read.
                this.lazyRepository = Preconditions.lazy(new IndexedSupplier(4));
                // Index 5 logs "Spatial Audio error!"; the default branch uses index 0, which logs
                // "Smart Calls error!".
                this.exceptionHandler = new AppErrorHandler(ConstantsHolder.INSTANCE, 5);
                this.lazyCellular = Preconditions.lazy(new DependencyFactory(this, 4));
                this.lazyAudio = Preconditions.lazy(new IndexedSupplier(5));
                this.lazyAuth = Preconditions.lazy(new IndexedSupplier(6));
                this.lazyStore = Preconditions.lazy(new IndexedSupplier(7));
                this.lazyDevice = Preconditions.lazy(new DependencyFactory(this, 5));
                this.lazyDomain = Preconditions.lazy(new DependencyFactory(this, 6));
                this.lazyUseCases = Preconditions.lazy(new DependencyFactory(this, 7));
                this.lazyScope = Preconditions.lazy(new DependencyFactory(this, 0));
                this.lazyPreferences = Preconditions.lazy(new DependencyFactory(this, 1));
                this.lazyNetwork = Preconditions.lazy(new DependencyFactory(this, 2));
                this.lazyMonitor = Preconditions.lazy(new DependencyFactory(this, 3));
                return;
            default:
                this.lazyRepository = Preconditions.lazy(new DispatchSupplier(2));
                this.exceptionHandler = new AppErrorHandler(ConstantsHolder.INSTANCE, 0);
                // Index 4 builds the coroutine scope from lazyRepository and exceptionHandler, so
                // exceptionHandler must be an AppErrorHandler.
                this.lazyCellular = Preconditions.lazy(new ServiceProviderFunction(this, 4));
                this.lazyAudio = Preconditions.lazy(new DispatchSupplier(3));
                this.lazyAuth = Preconditions.lazy(new DispatchSupplier(4));
                this.lazyStore = Preconditions.lazy(new DispatchSupplier(5));
                // This field is the shared repository read by the four smart-calls lazies assigned
                // below.
                this.lazyDevice = Preconditions.lazy(new ServiceProviderFunction(this, 5));
                this.lazyDomain = Preconditions.lazy(new ServiceProviderFunction(this, 6));
                this.lazyUseCases = Preconditions.lazy(new ServiceProviderFunction(this, 7));
                this.lazyScope = Preconditions.lazy(new ServiceProviderFunction(this, 0));
                this.lazyPreferences = Preconditions.lazy(new ServiceProviderFunction(this, 1));
                this.lazyNetwork = Preconditions.lazy(new ServiceProviderFunction(this, 2));
                this.lazyMonitor = Preconditions.lazy(new ServiceProviderFunction(this, 3));
                return;
        }
    }


    /**
     * Declared after the constructor but final, so both branches above must assign it.
     */
    public final AbstractExceptionHandler exceptionHandler;

}
