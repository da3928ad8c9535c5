/*
 * Each create casts the untyped dependencies object according to variant and pairs freshly
 * supplied values with the given DeviceConfig. Variant 0 expects a DeviceWorker and builds a
 * DeviceButtonPlugin. Variant 1 expects a DeviceInformationDependencies and builds a
 * DeviceInformationPlugin. Any other value expects a DeviceConnector and builds an
 * EqualizerPlugin. The variant and the dependencies type must match, or the first cast throws
 * ClassCastException. Suppliers are queried on every call, so each plugin gets whatever they hand
 * out at that time.
 */
package app.galvozo;

import app.device.session.DeviceWorker;
import app.device4.DeviceInformationDependencies;
import app.equalizer.EqualizerMapper;
import app.equalizer.EqualizerMapperProvider;
import com.rentenia.sdk.android.api.external.plugin.CorePlugin;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import connection.GalvozoDeviceFlows;
import connection.ConnectionManager;
import connector.DeviceConnector;
import di.core.DelegateFactory;
import di.core.Supplier;
import ixrovo.EqRepository;

/** Creates a device plugin from its injected dependencies; {@code variant} selects which one. */
public final class PluginFactory implements CorePlugin.Factory {
    public final int variant;
    public final Object dependencies;

    public PluginFactory(Object obj, int i) {
        this.variant = i;
        this.dependencies = obj;
    }

    @Override
    public final CorePlugin create(DeviceConfig deviceConfig) {
        switch (this.variant) {
            case 0:
                DeviceWorker deviceWorker = (DeviceWorker) this.dependencies;
                Object obj = ((Supplier) deviceWorker.primary).get();

                // The SettingsHolder is taken from a DelegateFactory's delegate field rather than
                // through a Supplier like the other inputs.
                return new DeviceButtonPlugin(deviceConfig, (GalvozoDeviceFlows) obj, (DatabaseHolder) ((Supplier) deviceWorker.secondary).get(), (SettingsHolder) ((DelegateFactory) deviceWorker.tertiary).delegate);
            case 1:
                DeviceInformationDependencies deviceHolder = (DeviceInformationDependencies) this.dependencies;
                GalvozoDeviceFlows bluetoothClient = (GalvozoDeviceFlows) ((Supplier) deviceHolder.primary).get();

                return new DeviceInformationPlugin(deviceConfig, bluetoothClient, (ConnectionManager) ((Supplier) deviceHolder.secondary).get());
            default:
                DeviceConnector deviceConnector = (DeviceConnector) this.dependencies;
                // The EqualizerMapper comes from the shared EqualizerMapperProvider instance, not
                // from the dependencies object.
                EqualizerMapper equalizerMapper = (EqualizerMapper) EqualizerMapperProvider.INSTANCE.get();
                GalvozoDeviceFlows client = (GalvozoDeviceFlows) ((Supplier) deviceConnector.client).get();

                return new EqualizerPlugin(deviceConfig, equalizerMapper, client, (EqRepository) ((Supplier) deviceConnector.repository).get());
        }
    }
}
