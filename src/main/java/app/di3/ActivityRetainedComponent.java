package app.di3;

import app.provider.IndexedFactory;
import di.component.ComponentMarker;
import di.core.DoubleCheck;
import di.core.Supplier;
import di.manager.RetainedEntryPoint;
import di.manager.RetainedLifecycleEntryPoint;

public final class ActivityRetainedComponent implements RetainedEntryPoint, RetainedLifecycleEntryPoint, ComponentMarker {

    public final ActivityRetainedComponent self;
    public final ServiceComponent2 singletonCImpl;
    public final Supplier cache;

    public ActivityRetainedComponent(ServiceComponent2 singletonCImpl) {
        this.self = this;
        this.singletonCImpl = singletonCImpl;
        // Index 1 selects what the factory builds. Double-check wrapping gives one shared instance
        // per component, even across threads.
        this.cache = DoubleCheck.doubleCheck(new IndexedFactory(1));
    }
}
