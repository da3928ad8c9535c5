/*
 * Acts as one Supplier that builds one of several app dependencies, picking the recipe by kind and
 * taking its inputs from the two stored providers. Each get() call constructs a new object, and
 * nothing is cached here. The providers must hold the types the chosen kind casts them to, or
 * get() throws ClassCastException.
 */
package app.galvozo

import android.bluetooth.BluetoothManager
import androidx.room.Room
import androidx.room.RoomDatabase
import com.rentenia.plugins.galvozo.eq.storage.EqDatabase
import com.rentenia.sdk.android.api.model.audio.HearingMode
import app.auth3.ChecksumValidator as BatteryPredictor
import app.coroutines.mh.DeviceInfoLoader
import app.device6.SessionProviderFactory
import app.equalizer.EqualizerMapper
import app.factory.ServiceProviderFactory
import app.media3.AppRegistry
import connection.BluetoothClient
import di.core.MapFactory
import di.core.SetFactory
import di.core.Supplier
import ixrovo.EqDatabaseHolder
import ixrovo.EqRepository
import ixrovo.IxroVoStore
import ota.FirmwareUpdateBundle
import ota.FirmwareUpdater

// The kind selects which dependency get() builds.
class StateController : Supplier<Any?> {
    val kind: Int
    val firstProvider: Supplier<*>
    /**
     * This is typed Any? because the second constructor accepts any object. Kind 4 passes it on as
     * is, while kinds 0 to 3 cast it to a factory or supplier type.
     */
    val secondProvider: Any?

    constructor(
        firstProvider: Supplier<*>,
        secondProvider: Supplier<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
    }

    constructor(
        secondProvider: Any?,
        holderProvider: Supplier<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.secondProvider = secondProvider
        firstProvider = holderProvider
    }

    constructor(
        registry: AppRegistry,
        contextHolder: Supplier<*>,
        setFactory: SetFactory,
    ) {
        // This constructor always selects the Room database case.
        kind = 1
        firstProvider = contextHolder
        secondProvider = setFactory
    }

    override fun get(): Any? = when (kind) {
        0 -> {
            val deviceData = firstProvider.get() as BluetoothClient
            val mapValue = (secondProvider as MapFactory).get()
            @Suppress("UNCHECKED_CAST")
            GalvozoHearingModePlugin(
                deviceData,
                mapValue as Map<HearingMode, DeviceInfoLoader>,
            )
        }
        1 -> {
            val dbHolder = firstProvider.get() as android.content.Context
            val callbacksSet = (secondProvider as SetFactory).get() as Set<*>
            // The database file is named bt_eq and is built on the application context rather than
            // the given context.
            val builder = Room.databaseBuilder(
                dbHolder.applicationContext,
                EqDatabase::class.java,
                "bt_eq",
            )
            // Every callback in the set is registered before build(), since the builder applies
            // only callbacks added by then. An empty set builds the database with none.
            @Suppress("UNCHECKED_CAST")
            for (callback in callbacksSet as Iterable<RoomDatabase.Callback>) {
                builder.addCallback(callback)
            }
            builder.build()
        }
        2 -> {
            val settingsStore = firstProvider.get() as IxroVoStore
            val mapper = EqualizerMapper()
            val dao = (secondProvider as Supplier<*>).get() as EqDatabaseHolder
            EqRepository(dao, mapper, settingsStore)
        }
        3 -> {
            // The update bundle is resolved before the Bluetooth client, and a new
            // BatteryPredictor is created on each call.
            val updateBundle = (secondProvider as Supplier<*>).get() as FirmwareUpdateBundle
            val deviceData = firstProvider.get() as BluetoothClient
            FirmwareUpdater(
                updateBundle,
                deviceData,
                BatteryPredictor(),
            )
        }
        // The two providers themselves are handed over, not their get() results, so nothing is
        // resolved here.
        4 -> app.plugin.PluginFactory(
            firstProvider as SessionProviderFactory,
            secondProvider as SessionProviderFactory,
        )
        else -> {
            // Any kind not listed above, including negative ones, lands here.
            // BluetoothManager.adapter can be null on a device without Bluetooth.
            val bluetoothManager = firstProvider.get() as BluetoothManager
            bluetoothManager.adapter
        }
    }
}
