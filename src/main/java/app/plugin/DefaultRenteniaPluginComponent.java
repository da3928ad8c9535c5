/*
 * Wires the plugin objects for the SDK's plugin component by building suppliers and factories in
 * the constructor, then serves two lookups from them. Shared suppliers such as coreService and
 * deviceInfoProvider are created first, and the same objects are handed to each factory that
 * depends on them. Construction order therefore matters: a supplier must be assigned before any
 * factory that receives it. Eleven plugin classes go into one provider map and the device-button
 * plugin into a second. Both maps feed apiFactoryProvider, which getPluginFactory reads, while
 * getDiscoveryPlugin builds a fresh BLE discovery plugin from the context and the adapter
 * supplier's value.
 */
package app.plugin;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.MapFactory;
import di.core.MapBuilder;
import di.core.ConstantMapProvider;
import di.core.Supplier;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import app.bluetooth4.BluetoothProvider;
import app.bluetooth4.ConfigProviderFactory;
import app.galvozo.ServiceProvider2;
import app.device6.MapProvider;
import app.device6.BleDiscoveryPlugin;
import app.device6.DeviceButton_Factory;
import app.device6.PluginFactory;
import app.device6.SessionFactory;
import app.di3.StatelessModule;
import app.factory.ComponentFactory;
import app.factory.ServiceProviderFactory;
import app.scheduling2.TimeProviderFactory;
import app.speech.ServiceFactory;

import com.rentenia.sdk.android.api.external.plugin.CoreApiPluginFactory;
import com.rentenia.sdk.android.api.external.plugin.CorePluginBass;
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceButton;
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceInformation;
import com.rentenia.sdk.android.api.external.plugin.CorePluginDiscovery;
import com.rentenia.sdk.android.api.external.plugin.CorePluginEqualizer;
import com.rentenia.sdk.android.api.external.plugin.CorePluginFota;
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode;
import com.rentenia.sdk.android.api.external.plugin.CorePluginLowLatency;
import com.rentenia.sdk.android.api.external.plugin.CorePluginMultipoint;
import com.rentenia.sdk.android.api.external.plugin.CorePluginSession;
import com.rentenia.sdk.android.api.external.plugin.CorePluginSpatial;
import com.rentenia.sdk.android.api.external.plugin.CorePluginTelephony;
import com.rentenia.sdk.android.api.external.plugin.CorePluginVoiceStream;

import java.util.LinkedHashMap;

public final class DefaultRenteniaPluginComponent implements RenteniaPluginComponent {

    public final Context context;

    public final InstanceFactory bluetoothHolder;
    public final Supplier sessionProvider;
    public final Supplier coreService;
    public final Supplier deviceInfoProvider;
    public final Supplier bsscRemapProvider;
    public final Supplier apiServiceProvider;
    public final Supplier timeProvider;

    public final Supplier bluetoothAdapterProvider;

    public final ComponentFactory telephonyPlugin;
    public final PluginFactory deviceInformationPlugin;
    public final PluginFactory equalizerPlugin;
    public final SessionFactory fotaPlugin;
    public final PluginFactory lowLatencyPlugin;
    public final ComponentFactory multipointPlugin;
    public final ComponentFactory hearingModePlugin;
    public final ComponentFactory sessionPlugin;
    public final ComponentFactory spatialPlugin;
    public final ComponentFactory bassPlugin;
    public final PluginFactory voiceStreamPlugin;
    public final ConstantMapProvider pluginFactory;

    public final ServiceProvider2 deviceButtonPlugin;

    public final Supplier apiFactoryProvider;

    /**
     * rentaNex feeds the session, core, equalizer, API service and low-latency suppliers.
     * experienceController is used only for the two Bluetooth adapter suppliers at the end.
     */
    public DefaultRenteniaPluginComponent(StatelessModule rentaNex, StatelessModule experienceController, Context context) {
        this.context = context;

        // The context is wrapped once, and this wrapper is reused for the core and equalizer
        // services, the FOTA factory, both button factories and the BLE supplier.
        bluetoothHolder = InstanceFactory.create(context);
        sessionProvider = DoubleCheck.provider(new BluetoothProvider(rentaNex, 0));

        // coreService is the hub: the telephony, device information, equalizer, API service, FOTA,
        // low-latency, hearing-mode, bass, voice-stream and button factories take it, often
        // through local aliases.
        coreService = DoubleCheck.provider(new ServiceFactory(rentaNex, bluetoothHolder, sessionProvider, 3));
        // The integer arguments to ComponentFactory (20, 21, 17, 16, 18, 19, 15) differ per
        // plugin; keep each one with its plugin when editing.
        telephonyPlugin = new ComponentFactory(coreService, 20);

        deviceInfoProvider = DoubleCheck.provider(new ComponentFactory(coreService, 21));
        deviceInformationPlugin = new PluginFactory(coreService, deviceInfoProvider, 0);

        Supplier requireEqualizerProtocol = DoubleCheck.provider(new ServiceFactory(rentaNex, bluetoothHolder, sessionProvider, 2));
        equalizerPlugin = new PluginFactory(coreService, requireEqualizerProtocol, 1);

        // bsscRemapProvider is shared by the API service supplier and the base FOTA supplier.
        bsscRemapProvider = DoubleCheck.provider(ConfigProviderFactory.instance);
        apiServiceProvider = DoubleCheck.provider(new PluginFactory(rentaNex, coreService, bsscRemapProvider));

        timeProvider = DoubleCheck.provider(TimeProviderFactory.instance);

        Supplier baseFota = DoubleCheck.provider(new PluginFactory(timeProvider, bsscRemapProvider, 5));

        Supplier touchManagerProvider = coreService;
        // FOTA takes the API service, base FOTA and time suppliers, plus a context-based
        // ServiceFactory and coreService under the alias touchManagerProvider. timeProvider
        // therefore reaches it twice: directly and inside baseFota.
        SessionFactory fota = new SessionFactory(
                apiServiceProvider,
                baseFota,
                new ServiceFactory(bluetoothHolder, touchManagerProvider),
                touchManagerProvider,
                timeProvider);
        fotaPlugin = fota;

        // This local lowLatencyPlugin is a supplier that shadows the field of the same name. The
        // field is set through this.lowLatencyPlugin, and that is what the map receives.
        Supplier lowLatencyPlugin = DoubleCheck.provider(new BluetoothProvider(rentaNex, 1));
        Supplier multipointPluginProvider = coreService;
        this.lowLatencyPlugin = new PluginFactory(multipointPluginProvider, lowLatencyPlugin, 2);

        // The local names below don't match their sources: multipointPlugin and
        // spatialPluginProvider are deviceInfoProvider, while hearingModePluginProvider and
        // bassPluginProvider are coreService. So multipoint and spatial read device information,
        // hearing mode and bass read the core service, and voice stream takes both.
        Supplier multipointPlugin = deviceInfoProvider;
        Supplier hearingModePluginProvider = multipointPluginProvider;
        this.multipointPlugin = new ComponentFactory(multipointPlugin, 17);

        this.hearingModePlugin = new ComponentFactory(hearingModePluginProvider, 16);

        // Session is the only ComponentFactory plugin built on the API service supplier.
        Supplier sessionPluginProvider = apiServiceProvider;
        this.sessionPlugin = new ComponentFactory(sessionPluginProvider, 18);

        Supplier spatialPluginProvider = multipointPlugin;
        this.spatialPlugin = new ComponentFactory(spatialPluginProvider, 19);

        Supplier bassPluginProvider = hearingModePluginProvider;
        this.bassPlugin = new ComponentFactory(bassPluginProvider, 15);

        this.voiceStreamPlugin = new PluginFactory(bassPluginProvider, spatialPluginProvider, 3);

        // The builder is sized for the eleven entries that follow, each keyed by a plugin
        // interface class.
        MapBuilder pluginProviders = new MapBuilder(11);
        pluginProviders.put(CorePluginTelephony.class, telephonyPlugin);
        pluginProviders.put(CorePluginDeviceInformation.class, deviceInformationPlugin);
        pluginProviders.put(CorePluginEqualizer.class, equalizerPlugin);
        pluginProviders.put(CorePluginFota.class, fotaPlugin);
        pluginProviders.put(CorePluginLowLatency.class, this.lowLatencyPlugin);
        pluginProviders.put(CorePluginMultipoint.class, this.multipointPlugin);
        pluginProviders.put(CorePluginHearingMode.class, this.hearingModePlugin);
        pluginProviders.put(CorePluginSession.class, this.sessionPlugin);
        pluginProviders.put(CorePluginSpatial.class, this.spatialPlugin);
        pluginProviders.put(CorePluginBass.class, this.bassPlugin);
        pluginProviders.put(CorePluginVoiceStream.class, this.voiceStreamPlugin);
        // MapProvider receives this map below, so the map must hold every plugin before
        // apiFactoryProvider is built.
        this.pluginFactory = new ConstantMapProvider(pluginProviders.map);

        InstanceFactory contextInstance = bluetoothHolder;
        // Both button factories share the context wrapper and differ only in their integer
        // argument, 9 versus 8.
        ServiceProviderFactory firstButtonFactory = new ServiceProviderFactory(contextInstance, 9);
        ServiceProviderFactory secondButtonFactory = new ServiceProviderFactory(contextInstance, 8);
        Supplier buttonService = coreService;
        Supplier buttonInfoProvider = deviceInfoProvider;
        // The two DeviceButton_Factory instances take identical suppliers and differ only in the
        // last argument, 1 versus 0. ServiceProvider2 combines the two.
        DeviceButton_Factory deviceButtonPluginFactory = new DeviceButton_Factory(
                buttonService,
                firstButtonFactory,
                secondButtonFactory,
                buttonInfoProvider,
                1);
        DeviceButton_Factory fallbackButtonPluginFactory = new DeviceButton_Factory(
                buttonService,
                firstButtonFactory,
                secondButtonFactory,
                buttonInfoProvider,
                0);
        this.deviceButtonPlugin = new ServiceProvider2(
                deviceButtonPluginFactory,
                fallbackButtonPluginFactory,
                4);

        // Reading this field makes sure the map factory class is initialized.
        int mapFactoryInit = MapFactory.EMPTY_SIZE;
        // The device-button plugin gets its own map, checked for non-null with Dagger's
        // Preconditions, and MapProvider joins it with the eleven-entry constant map.
        LinkedHashMap buttonPlugins = new LinkedHashMap<>(2);
        ServiceProvider2 buttonPlugin = this.deviceButtonPlugin;
        dagger.internal.Preconditions.checkNotNull(buttonPlugin, "provider");
        buttonPlugins.put(CorePluginDeviceButton.class, buttonPlugin);
        MapFactory buttonPluginMap = new MapFactory(buttonPlugins);
        this.apiFactoryProvider = DoubleCheck.provider(new MapProvider(pluginFactory, buttonPluginMap));

        // The BLE supplier wraps the context holder through experienceController, and the adapter
        // supplier is built from it; getDiscoveryPlugin reads the adapter supplier.
        Supplier bleBluetoothProvider = DoubleCheck.provider(new ServiceProviderFactory(experienceController, bluetoothHolder, 7));
        this.bluetoothAdapterProvider = DoubleCheck.provider(new ServiceProvider2(experienceController, bleBluetoothProvider, 5));
    }

    @Override
    public final CoreApiPluginFactory getPluginFactory() {
        return (CoreApiPluginFactory) apiFactoryProvider.get();
    }

    @Override
    public final CorePluginDiscovery getDiscoveryPlugin() {
        // The adapter is fetched from the supplier on each call, and a new BleDiscoveryPlugin
        // object is created every time with the component's context.
        BluetoothAdapter adapter = (BluetoothAdapter) bluetoothAdapterProvider.get();
        return new BleDiscoveryPlugin(context, adapter);
    }

}
