/*
 * Serves the discovery plugin and the plugin factory through two h_2 holders. The class declares
 * no constructor and all its fields are public, so whoever builds it must assign them.
 * getDiscoveryPlugin and getPluginFactory each call get() on their own field and cast the result
 * to the interface type.
 */
package plugin;

import Ur.c_2;
import Ur.g_2;
import Ur.h_2;

import com.rentenia.sdk.android.api.external.plugin.CoreApiPluginFactory;
import com.rentenia.sdk.android.api.external.plugin.CorePluginDiscovery;

import app.factory.ComponentFactory;

import app.device6.SessionProviderFactory;

import state.StateController;

public final class CorePluginProvider implements CorePluginComponent {
    public h_2 contextProvider;

    public h_2 clientProvider;

    public h_2 sessionProvider;

    public StateController settingsProvider;

    public ComponentFactory authProvider;

    public c_2 bluetoothProvider;

    public h_2 listenerProvider;

    public SessionProviderFactory lifecycleProvider;

    public ComponentFactory deviceProvider;

    public ComponentFactory dataProvider;

    public ComponentFactory sensorProvider;

    public ComponentFactory eventProvider;

    public StateController dispatcherProvider;

    public ComponentFactory configProvider;

    public ComponentFactory schedulerProvider;

    public ComponentFactory cacheProvider;

    public g_2 storageProvider;

    public c_2 headerProvider;

    public h_2 transportProvider;

    public c_2 encoderProvider;

    public h_2 audioProvider;

    public c_2 networkProvider;

    public h_2 discoveryPluginProvider;

    public h_2 pluginFactoryProvider;

    public h_2 loggerProvider;

    @Override
    public final CorePluginDiscovery getDiscoveryPlugin() {
        // Throws NullPointerException if the field was never assigned, and ClassCastException if
        // get() returns a different type; getPluginFactory behaves the same way.
        return (CorePluginDiscovery) this.discoveryPluginProvider.get();
    }

    @Override
    public final CoreApiPluginFactory getPluginFactory() {
        return (CoreApiPluginFactory) this.pluginFactoryProvider.get();
    }
}
