/*
 * Service-level component that only keeps a reference to the application component,
 * ServiceComponent2, that it was built over.
 */
package app.di3;

import app.service.ServiceInjector;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponent implements ServiceInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {

    public final ServiceComponent2 singletonCImpl;

    public ServiceComponent(ServiceComponent2 singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
