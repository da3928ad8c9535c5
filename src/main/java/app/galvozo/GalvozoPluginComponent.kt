/*
 * Builds the Galvozo plug-ins on demand over shared device objects that are created lazily. The
 * comm manager, the device client and the connection manager are each created once per component
 * and reached through lazy properties or suppliers, so every plug-in built later talks through the
 * same instances. Providers and factories only build when asked, and each call to a provider
 * builds a new plug-in. The equalizer database and repository follow the same pattern, and the
 * repository reads its DAO from the database on first use.
 */
package app.galvozo

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.media.AudioManager
import app.bluetooth.scan.ScannerHolder
import app.coroutines.mh.DeviceInfoLoader
import app.device.session.DeviceWorker
import app.device4.DeviceInformationDependencies
import bluetooth.BluetoothProfileConnector
import com.galvozo.devicemanager.DefaultDeviceCommManager
import com.galvozo.devicemanager.DeviceCommManager
import com.rentenia.plugins.galvozo.eq.storage.EqDatabase
import com.rentenia.sdk.android.api.external.plugin.CoreApiPluginFactory
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginBass
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceButton
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceInformation
import com.rentenia.sdk.android.api.external.plugin.CorePluginDiscovery
import com.rentenia.sdk.android.api.external.plugin.CorePluginEqualizer
import com.rentenia.sdk.android.api.external.plugin.CorePluginFota
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.external.plugin.CorePluginLowLatency
import com.rentenia.sdk.android.api.external.plugin.CorePluginMultipoint
import com.rentenia.sdk.android.api.external.plugin.CorePluginSession
import com.rentenia.sdk.android.api.external.plugin.CorePluginSpatial
import com.rentenia.sdk.android.api.external.plugin.PluginComponent
import com.rentenia.sdk.android.api.model.audio.HearingMode
import com.rentenia.sdk.android.api.model.config.FeatureType
import connection.ConnectionManager
import connection.GalvozoDeviceFlows
import connection.SppConnectionFactory
import connector.DeviceConnector
import di.core.DelegateFactory
import di.core.SetFactory
import di.core.Supplier
import ixrovo.EqSeedMigration
import ixrovo.IxroVoStore
import ota.DeviceCommContext
import ota.DeviceRequestDelegate
import ota.OtaEventHandler
import scan.FindContinuation
import javax.inject.Provider

/**
 * The Galvozo plug-in component (galvozo.GalvozoPlugin builds it on first use): its plugin factory
 * (PluginApiFactoryImpl, as MapProvider builds it) and its discovery (ServiceProvider kind 0).
 * The wiring is the one its factories show: one device comm manager, device client
 * (app.factory.ComponentFactory 9) and connection manager for the component; the plug-ins each
 * build over them (ComponentFactory 3-7, 13-14; StateController 0-3; PluginFactory 0-2;
 * ServiceProvider 1/else for the update), the equalizer presets in the "bt_eq" database
 * (StateController 1, seeded by EqSeedMigration). Nothing touches the Bluetooth adapter or a device
 * until a plug-in or the discovery is used.
 */
class GalvozoPluginComponent(context: Context) : PluginComponent {

    /**
     * Only the application context is kept, so the component does not hold on to the context it
     * was created with, such as an activity.
     */
    private val appContext = context.applicationContext

    /**
     * Null when the system returns no BluetoothManager or the manager has no adapter; first read
     * when a FOTA plug-in or the discovery plug-in's suppliers need it.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        (appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
    }

    private val deviceCommManager: DefaultDeviceCommManager by lazy { DefaultDeviceCommManager() }

    private val client: GalvozoDeviceFlows by lazy { GalvozoDeviceFlows(deviceCommManager) }

    /**
     * Its connection factory reaches the comm manager through a supplier over the same lazy
     * property, so the connection manager and the client share one comm manager.
     */
    private val connectionManager: ConnectionManager by lazy {
        ConnectionManager(SppConnectionFactory(SppConnectionFactory.Delegate(Supplier<DeviceCommManager> { deviceCommManager })))
    }

    /**
     * These are plain suppliers over the lazy properties: creating them builds nothing, and each
     * get() returns the one shared instance.
     */
    private val clientSupplier = Supplier<Any?> { client }
    private val connectionManagerSupplier = Supplier<Any?> { connectionManager }

    private val eqDatabase: EqDatabase by lazy {
        // One seed migration is registered as the database's callback; the second list is empty.
        val callbacks = SetFactory(listOf(Supplier<Any?> { EqSeedMigration() }), emptyList<Any?>())
        StateController(Supplier<Any?> { appContext }, callbacks, 1).get() as EqDatabase
    }

    private val eqRepository: ixrovo.EqRepository by lazy {
        // The DAO supplier reads eqDatabase only when it is called, so the database is not built
        // until that supplier is used.
        StateController(Supplier<Any?> { IxroVoStore(appContext) }, Supplier<Any?> { eqDatabase.eqSettingDao() }, 2).get() as ixrovo.EqRepository
    }

    /** The keyword routing of the button plug-ins: hearing mode, bass and spatial plug-ins by feature. */
    private val databaseHolder: DatabaseHolder by lazy {
        DatabaseHolder(
            KeywordBindings(
                Supplier {
                    // The map is rebuilt on every get(), giving fresh plug-ins over the shared
                    // client that are separate from the ones the plugin providers hand out.
                    mapOf(
                        FeatureType.ANC to hearingModePlugin(),
                        FeatureType.BASS to BassPluginImpl(client),
                        FeatureType.SPATIAL_AUDIO to SpatialAudioPlugin(client),
                    )
                },
                Supplier { VolumeController(appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager) },
            ),
        )
    }

    /**
     * Each call builds a new plug-in with two loaders over the client: kind 0 for ANC and kind 1
     * for transparency.
     */
    private fun hearingModePlugin(): CorePluginHearingMode = GalvozoHearingModePlugin(
        client,
        mapOf(
            HearingMode.ANC to DeviceInfoLoader(client, 0),
            HearingMode.TRANSPARENCY to DeviceInfoLoader(client, 1),
        ),
    )

    /**
     * Each update gets its own OTA manager, over one request delegate and one event handler that
     * its bundle also keeps (ServiceProvider 1 and else, StateController 3).
     */
    private val firmwareUpdater = Supplier<Any?> {
        // These are built once per get() and captured by the suppliers below, so the OTA manager
        // and the bundle see the same delegate and handler.
        val requestDelegate = DeviceRequestDelegate(client)
        val eventHandler = OtaEventHandler()
        val delegateSupplier = Supplier<Any?> { requestDelegate }
        val handlerSupplier = Supplier<Any?> { eventHandler }
        val otaManager = ServiceProvider(handlerSupplier, delegateSupplier, handlerSupplier, 1)
        // The bundle supplier builds a new ServiceProvider on each call, over the same OTA
        // manager.
        val bundle = Supplier<Any?> { ServiceProvider(otaManager, handlerSupplier, delegateSupplier, 2).get() }
        StateController(clientSupplier, bundle, 3).get()
    }

    /**
     * The map is not lazy, but each Provider defers construction to its get(), so building the map
     * touches no device object.
     */
    private val pluginProviders: Map<Class<out CorePlugin>, Provider<out CorePlugin>> = mapOf(
        CorePluginBass::class.java to Provider { BassPluginImpl(client) },
        CorePluginLowLatency::class.java to Provider { LowLatencyPlugin(client) },
        CorePluginMultipoint::class.java to Provider { MultipointPlugin(client) },
        CorePluginSpatial::class.java to Provider { SpatialAudioPlugin(client) },
        CorePluginSession::class.java to Provider { ConnectionSessionPlugin(connectionManager) },
        CorePluginHearingMode::class.java to Provider { hearingModePlugin() },
        CorePluginFota::class.java to Provider {
            // Each FOTA plug-in gets a new comm context over the client and a new profile
            // connector over the adapter, but shares the connection manager and the update
            // supplier.
            FotaPluginImpl(
                connectionManager,
                firmwareUpdater,
                DeviceCommContext(client),
                BluetoothProfileConnector(bluetoothAdapter!!, appContext),
            )
        },
    )

    private val pluginFactories: Map<Class<out CorePlugin>, CorePlugin.Factory> by lazy {
        val settings = DelegateFactory<Any?>()
        // The delegate is set before the map is returned, so it is in place before any factory in
        // the map can be used.
        settings.delegate = SettingsHolder(SettingsSource(Supplier<Any?> { databaseHolder }))
        mapOf(
            CorePluginDeviceButton::class.java to
                PluginFactory(DeviceWorker(clientSupplier, Supplier<Any?> { databaseHolder }, settings), 0),
            CorePluginDeviceInformation::class.java to
                PluginFactory(DeviceInformationDependencies(clientSupplier, connectionManagerSupplier), 1),
            CorePluginEqualizer::class.java to
                PluginFactory(DeviceConnector(clientSupplier, Supplier<Any?> { eqRepository }), 2),
        )
    }

    /**
     * Each call returns a new API factory, but over the same two maps, so every factory returned
     * shares the component's client and connection manager.
     */
    override fun getPluginFactory(): CoreApiPluginFactory = PluginApiFactoryImpl(pluginProviders, pluginFactories)

    /**
     * Each call returns a new discovery plug-in; the scanner and continuation suppliers build a
     * new holder or continuation each time they are called.
     */
    override fun getDiscoveryPlugin(): CorePluginDiscovery = ServiceProvider(
        Supplier<Any?> { bluetoothAdapter },
        Supplier<Any?> { ScannerHolder(bluetoothAdapter!!.bluetoothLeScanner) },
        Supplier<Any?> { FindContinuation() },
    ).get() as CorePluginDiscovery
}
