package app.settings6;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import viewmodel.AppDependencies;

public final class AppSingletons {
    /**
     * volatile, so an instance set on one thread is seen by the others.
     */
    public static volatile AppSingletons instance;
    public static final Object controller = new Object();
    public static final MutableStateFlow booleanState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public AppDependencies repository;

    /** The shared holder the settings screen reads its use cases from. */
    public static final AppSingletons lock = new AppSingletons();

    /** The dependencies, built on first use with the ServiceProviderFunction wiring. */
    public synchronized AppDependencies getRepository() {
        if (repository == null) {
            repository = new AppDependencies(0);
        }
        return repository;
    }
}
