/*
 * Supplier that builds one of three plugins on each get(), chosen by variant, from four injected
 * providers whose roles change with the variant.
 */
package app.device6;

import app.galvozo.FotaPluginImpl;
import ota.DeviceCommContext;
import connection.ConnectionManager;
import di.core.Supplier;
import app.bravetra.CommandMapper2;
import app.bravetra.KeywordMapper2;
import bluetooth.BluetoothProfileConnector;
import app.factory.ComponentFactory;
import app.factory.ServiceProviderFactory;
import app.telvavio.RcspCommandManager;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

public final class SessionProviderFactory implements Supplier {
    // Selects which plugin get() builds.
    public final int variant;
    /**
     * For variants 0 and 1 these give the RCSP controller, keyword mapper, command mapper and
     * command manager; otherwise the connection manager, a provider passed on unresolved, the comm
     * context and the profile connector.
     */
    public final Supplier firstProvider;
    public final Supplier secondProvider;
    public final Supplier thirdProvider;
    public final Supplier fourthProvider;

    public SessionProviderFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, int i) {
        this.variant = i;
        this.firstProvider = supplier;
        this.secondProvider = supplier2;
        this.thirdProvider = supplier3;
        this.fourthProvider = supplier4;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 build the same HeadsetButtonPlugin and differ only in the last
                // argument; the second and third providers must be ServiceProviderFactory
                // instances, or the casts throw.
                return new HeadsetButtonPlugin((RCSPController) this.firstProvider.get(), (KeywordMapper2) ((ServiceProviderFactory) this.secondProvider).get(), (CommandMapper2) ((ServiceProviderFactory) this.thirdProvider).get(), (RcspCommandManager) this.fourthProvider.get(), 0);
            case 1:
                return new HeadsetButtonPlugin((RCSPController) this.firstProvider.get(), (KeywordMapper2) ((ServiceProviderFactory) this.secondProvider).get(), (CommandMapper2) ((ServiceProviderFactory) this.thirdProvider).get(), (RcspCommandManager) this.fourthProvider.get(), 1);
            default:
                // secondProvider is passed itself rather than its get() result; the third provider
                // must be a ComponentFactory for the cast to succeed.
                return new FotaPluginImpl((ConnectionManager) this.firstProvider.get(), this.secondProvider, (DeviceCommContext) ((ComponentFactory) this.thirdProvider).get(), (BluetoothProfileConnector) this.fourthProvider.get());
        }
    }
}
