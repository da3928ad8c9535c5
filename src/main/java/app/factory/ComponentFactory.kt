/*
 * Acts as a Supplier that builds one object on each get(). It pulls a dependency from the wrapped
 * source supplier, casts it to the type the chosen branch needs, and passes it to a constructor.
 * Some classes appear under two selectors with different inputs: MultipointPlugin under 5 and 17,
 * and SpatialAudioPlugin under 7 and 19. A source of the wrong type fails with ClassCastException
 * inside get().
 */
package app.factory

import di.core.Supplier as h_2
import dagger.internal.Preconditions
import android.bluetooth.le.BluetoothLeScanner
import android.content.SharedPreferences
import android.media.AudioManager
import app.bluetooth.scan.ScannerHolder
import app.galvozo.BassPluginImpl
import app.galvozo.ConnectionSessionPlugin
import app.galvozo.LowLatencyPlugin
import app.galvozo.MultipointPlugin
import app.galvozo.SpatialAudioPlugin
import app.galvozo.VolumeController
import app.coroutines.mh.DeviceInfoLoader
import app.device6.ConnectionSession
import app.device6.HearingModePlugin
import app.device6.JieLiBassPlugin
import app.device6.TelephonyPlugin
import app.phrases.PhraseParserHolder
import app.telvavio.RcspCommandManager
import app.settings.VoiceSettings
import app.speech.VoiceSession
import com.galvozo.devicemanager.DefaultDeviceCommManager
import com.rentenia.plugins.galvozo.eq.storage.EqDatabase
import com.jieli.bluetooth.impl.rcsp.RCSPController
import connection.BluetoothClient
import connection.GalvozoDeviceFlows
import connection.ConnectionManager as ConnectionRepository
import ota.DeviceCommContext
import ota.DeviceRequestDelegate
import bluetooth2.ConnectionManager

/**
 * Builds the object picked by [selector] from the value supplied by [source].
 */
class ComponentFactory(
    @JvmField val source: h_2<*>,
    @JvmField val selector: Int
) : h_2<Any?> {

    /**
     * owner is dropped; only source and selector are kept.
     */
    constructor(owner: Any?, source: h_2<*>, selector: Int) : this(source, selector)

    /**
     * source.get() runs on every call, so whether the dependency is shared depends on the source.
     * Every branch except 8 calls a constructor and returns a new object.
     */
    override fun get(): Any? = when (selector) {
        0 -> {
            VoiceSettings(source.get() as SharedPreferences)
        }
        1 -> {
            PhraseParserHolder(source.get() as VoiceSession)
        }
        2 -> {
            VolumeController(source.get() as AudioManager)
        }
        3 -> {
            BassPluginImpl(source.get() as BluetoothClient)
        }
        4 -> {
            LowLatencyPlugin(source.get() as BluetoothClient)
        }
        5 -> {
            MultipointPlugin(source.get() as BluetoothClient)
        }
        6 -> {
            ConnectionSessionPlugin(source.get() as ConnectionRepository)
        }
        7 -> {
            SpatialAudioPlugin(source.get() as BluetoothClient)
        }
        8 -> {
            // The DAO itself is returned, not the database. It is first passed to Preconditions.y, and that
            // call's result is discarded.
            val dao = (source.get() as EqDatabase).eqSettingDao()
            // Dagger's check throws NullPointerException if the DAO is null, so a null never
            // reaches the caller.
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        9 -> {
            GalvozoDeviceFlows(source.get() as DefaultDeviceCommManager)
        }
        10 -> {
            DeviceRequestDelegate(source.get() as BluetoothClient)
        }
        11 -> {
            DeviceCommContext(source.get() as BluetoothClient)
        }
        12 -> {
            ScannerHolder(source.get() as BluetoothLeScanner)
        }
        13 -> {
            // Selectors 13 and 14 build the same loader type from the same client and differ only
            // in the integer argument, 0 or 1.
            DeviceInfoLoader(source.get() as BluetoothClient, 0)
        }
        14 -> {
            DeviceInfoLoader(source.get() as BluetoothClient, 1)
        }
        15 -> {
            JieLiBassPlugin(source.get() as RCSPController)
        }
        16 -> {
            HearingModePlugin(source.get() as RCSPController)
        }
        17 -> {
            MultipointPlugin(source.get() as RcspCommandManager)
        }
        18 -> {
            ConnectionSession(source.get() as ConnectionManager)
        }
        19 -> {
            SpatialAudioPlugin(source.get() as RcspCommandManager)
        }
        20 -> {
            TelephonyPlugin(source.get() as RCSPController)
        }
        else -> {
            // Any selector outside 0 to 20, including a negative one, ends up here.
            RcspCommandManager(source.get() as RCSPController)
        }
    }
}
