package app.plugin;

import Ur.b_2;
import Ur.c_2;
import Ur.e_2;
import Ur.f_2;
import Ur.g_2;
import Ur.h_2;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import app.bluetooth4.BluetoothProvider;
import app.bluetooth4.ConfigProviderFactory;
import app.galvozo.ServiceProvider2;
import app.device6.ApiPluginFactoryProvider;
import app.device6.BleDiscoveryPlugin;
import app.device6.DeviceButton_Factory;
import app.device6.PluginFactory;
import app.device6.SessionFactory;
import app.experience4.ExperienceController;
import app.factory.ComponentFactory;
import app.factory.ServiceProviderFactory;
import app.packages.RentaNex;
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

/**
 * Builds the whole plugin graph once in the constructor. The two getters only read from providers
 * built there.
 */
public final class DefaultRenteniaPluginComponent implements RenteniaPluginComponent {

    /**
     * Kept for getDiscoveryPlugin, which needs it on every call.
     */
    public final Context context;

    public final c_2 bluetoothHolder;
    public final h_2 sessionProvider;
    public final h_2 coreService;
    public final h_2 deviceInfoProvider;
    public final h_2 bsscRemapProvider;
    public final h_2 apiServiceProvider;
    public final h_2 timeProvider;

    public final h_2 bluetoothAdapterProvider;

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
    public final g_2 pluginFactory;

    public final ServiceProvider2 deviceButtonPlugin;

    public final h_2 apiFactoryProvider;

    public DefaultRenteniaPluginComponent(RentaNex rentaNex, ExperienceController experienceController, Context context) {
        this.context = context;

        // Shared by core service, equalizer, FOTA, button and discovery factories, so it is
        // created first.
        bluetoothHolder = c_2.a(context);
        sessionProvider = b_2.b(new BluetoothProvider(rentaNex, 0));

        // coreService feeds telephony, device info, equalizer, FOTA, low latency, hearing mode,
        // bass, voice stream and button plugins. It must exist before any of them.
        coreService = b_2.b(new ServiceFactory(rentaNex, bluetoothHolder, sessionProvider, 3));
        telephonyPlugin = new ComponentFactory(coreService, 20);

        deviceInfoProvider = b_2.b(new ComponentFactory(coreService, 21));
        deviceInformationPlugin = new PluginFactory(coreService, deviceInfoProvider, 0);

        h_2 requireEqualizerProtocol = b_2.b(new ServiceFactory(rentaNex, bluetoothHolder, sessionProvider, 2));
        equalizerPlugin = new PluginFactory(coreService, requireEqualizerProtocol, 1);

        // Shared by apiServiceProvider and the base FOTA provider.
        bsscRemapProvider = b_2.b(ConfigProviderFactory.instance);
        apiServiceProvider = b_2.b(new PluginFactory(rentaNex, coreService, bsscRemapProvider));

        timeProvider = b_2.b(TimeProviderFactory.instance);

        h_2 baseFota = b_2.b(new PluginFactory(timeProvider, bsscRemapProvider, 5));

        // This local is just coreService. The FOTA factory receives it twice, directly and through
        // the inner ServiceFactory.
        h_2 touchManagerProvider = coreService;
        SessionFactory fota = new SessionFactory(
                apiServiceProvider,
                baseFota,
                new ServiceFactory(bluetoothHolder, touchManagerProvider),
                touchManagerProvider,
                timeProvider);
        fotaPlugin = fota;

        // This local shadows the field of the same name, which is why the next assignment needs
        // this.
        h_2 lowLatencyPlugin = b_2.b(new BluetoothProvider(rentaNex, 1));
        h_2 multipointPluginProvider = coreService;
        this.lowLatencyPlugin = new PluginFactory(multipointPluginProvider, lowLatencyPlugin, 2);

        // Despite its name this local is deviceInfoProvider. The multipoint and spatial plugins
        // are built from it.
        h_2 multipointPlugin = deviceInfoProvider;
        // This local is coreService. Hearing mode, bass and voice stream all draw on it.
        h_2 hearingModePluginProvider = multipointPluginProvider;
        this.multipointPlugin = new ComponentFactory(multipointPlugin, 17);

        this.hearingModePlugin = new ComponentFactory(hearingModePluginProvider, 16);

        // Session plugin depends on apiServiceProvider, not coreService.
        h_2 sessionPluginProvider = apiServiceProvider;
        this.sessionPlugin = new ComponentFactory(sessionPluginProvider, 18);

        h_2 spatialPluginProvider = multipointPlugin;
        this.spatialPlugin = new ComponentFactory(spatialPluginProvider, 19);

        h_2 bassPluginProvider = hearingModePluginProvider;
        this.bassPlugin = new ComponentFactory(bassPluginProvider, 15);

        // Voice stream takes coreService and deviceInfoProvider through the renamed locals above.
        this.voiceStreamPlugin = new PluginFactory(bassPluginProvider, spatialPluginProvider, 3);

        // 11 equals the number of entries registered below. Keep them in step when adding a
        // plugin.
        f_2 pluginProviders = new f_2(11);
        pluginProviders.a(CorePluginTelephony.class, telephonyPlugin);
        pluginProviders.a(CorePluginDeviceInformation.class, deviceInformationPlugin);
        pluginProviders.a(CorePluginEqualizer.class, equalizerPlugin);
        pluginProviders.a(CorePluginFota.class, fotaPlugin);
        pluginProviders.a(CorePluginLowLatency.class, this.lowLatencyPlugin);
        pluginProviders.a(CorePluginMultipoint.class, this.multipointPlugin);
        pluginProviders.a(CorePluginHearingMode.class, this.hearingModePlugin);
        pluginProviders.a(CorePluginSession.class, this.sessionPlugin);
        pluginProviders.a(CorePluginSpatial.class, this.spatialPlugin);
        pluginProviders.a(CorePluginBass.class, this.bassPlugin);
        pluginProviders.a(CorePluginVoiceStream.class, this.voiceStreamPlugin);
        // Must be built before apiFactoryProvider, which receives it.
        this.pluginFactory = new g_2(pluginProviders.a_3);

        c_2 contextInstance = bluetoothHolder;
        // Both button factories are shared by the two DeviceButton_Factory instances below, which
        // differ only in their last argument, 1 versus 0.
        ServiceProviderFactory firstButtonFactory = new ServiceProviderFactory(contextInstance, 9);
        ServiceProviderFactory secondButtonFactory = new ServiceProviderFactory(contextInstance, 8);
        h_2 buttonService = coreService;
        h_2 buttonInfoProvider = deviceInfoProvider;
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
        int mapFactoryInit = e_2.b;
        // The device button plugin is kept out of the eleven-entry registry and handed to
        // ApiPluginFactoryProvider in its own map.
        LinkedHashMap buttonPlugins = new LinkedHashMap<>(2);
        ServiceProvider2 buttonPlugin = this.deviceButtonPlugin;
        a.a_2.w(buttonPlugin, "provider");
        buttonPlugins.put(CorePluginDeviceButton.class, buttonPlugin);
        e_2 buttonPluginMap = new e_2(buttonPlugins);
        this.apiFactoryProvider = b_2.b(new ApiPluginFactoryProvider(pluginFactory, buttonPluginMap));

        // Discovery providers are built last because nothing else in the graph uses them.
        h_2 bleBluetoothProvider = b_2.b(new ServiceProviderFactory(experienceController, bluetoothHolder, 7));
        this.bluetoothAdapterProvider = b_2.b(new ServiceProvider2(experienceController, bleBluetoothProvider, 5));
    }

    @Override
    public final CoreApiPluginFactory getPluginFactory() {
        // The cast fails with ClassCastException if the provider yields any other type.
        return (CoreApiPluginFactory) apiFactoryProvider.get();
    }

    @Override
    public final CorePluginDiscovery getDiscoveryPlugin() {
        BluetoothAdapter adapter = (BluetoothAdapter) bluetoothAdapterProvider.get();
        // A new BleDiscoveryPlugin is created on every call; only the adapter comes from the
        // provider.
        return new BleDiscoveryPlugin(context, adapter);
    }

}
