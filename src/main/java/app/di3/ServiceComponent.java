package app.di3;

import app.service.ServiceInjector;
import di.component.ComponentMarker;

/**
 * Keeps only the singleton component, which services inject from.
 */
public final class ServiceComponent implements ServiceInjector, ComponentMarker {

    public final ServiceComponent2 singletonCImpl;

    public ServiceComponent(ServiceComponent2 singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
