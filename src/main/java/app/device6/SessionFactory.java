/*
 * Supplier that assembles a new FotaPlugin on every get() from five injected sources.
 */
package app.device6;

import di.core.Supplier;
import app.speech.ServiceFactory;
import jieli.ota.JieLiOtaManager2;
import app.scheduling2.SchedulerProvider;
import calrelix.CoroutineRxScope;
import bluetooth2.ConnectionManager;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

public final class SessionFactory implements Supplier {
    public final Supplier connectionManagerProvider;
    public final Supplier scopeProvider;
    /**
     * Typed as ServiceFactory rather than Supplier, but used the same way through get().
     */
    public final ServiceFactory otaManagerFactory;
    public final Supplier controllerProvider;
    public final Supplier schedulersProvider;

    public SessionFactory(Supplier supplier, Supplier supplier2, ServiceFactory serviceFactory, Supplier supplier3, Supplier supplier4) {
        this.connectionManagerProvider = supplier;
        this.scopeProvider = supplier2;
        this.otaManagerFactory = serviceFactory;
        this.controllerProvider = supplier3;
        this.schedulersProvider = supplier4;
    }

    @Override
    public final Object get() {
        // Each call resolves all five sources again, in the order connection manager, scope, OTA
        // manager, RCSP controller, schedulers, and casts each result; a source of the wrong type
        // fails here with a ClassCastException.
        return new FotaPlugin((ConnectionManager) connectionManagerProvider.get(), (CoroutineRxScope) scopeProvider.get(), (JieLiOtaManager2) otaManagerFactory.get(), (RCSPController) controllerProvider.get(), (SchedulerProvider) schedulersProvider.get());
    }
}
