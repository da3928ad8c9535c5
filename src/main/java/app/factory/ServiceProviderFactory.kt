/*
 * Supplies platform services and app objects from the value held in an InstanceFactory, reading
 * source.value directly on each get(). Most branches expect that value to be a Context, selector 6
 * expects a ChannelHandle, and selector 0 expects no value at all. Selectors 2 and 7 run the same
 * BluetoothManager lookup.
 */
package app.factory

import di.core.InstanceFactory as c_2
import di.core.Supplier as h_2
import android.bluetooth.BluetoothManager
import android.content.Context
import android.media.AudioManager
import app.bravetra.CommandMapper2
import app.bravetra.KeywordMapper2
import app.speech.WhisperRecognizer
import connection.ChannelHandle
import connection.ConnectionRepository
import ixrovo.EqContextHolder
import ixrovo.IxroVoStore

/**
 * Builds the object picked by [selector] from the instance held by [source].
 */
class ServiceProviderFactory(
    @JvmField val source: c_2<*>,
    @JvmField val selector: Int
) : h_2<Any?> {

    constructor(owner: Any?, source: c_2<*>, selector: Int) : this(source, selector)

    override fun get(): Any? = when (selector) {
        0 -> {
            // This binding carries no instance; anything else is a wrong type.
            if (source.value != null) {
                throw ClassCastException()
            }
            WhisperRecognizer()
        }
        1 -> {
            val context = source.value as Context
            // Mode 0 is Context.MODE_PRIVATE, and the file is named after the app's package, so
            // every caller of this branch gets the same preferences file.
            context.getSharedPreferences(context.packageName, 0)
        }
        2 -> {
            val context = source.value as Context
            // "bluetooth" and "audio" are the string values of Context.BLUETOOTH_SERVICE and
            // Context.AUDIO_SERVICE.
            context.getSystemService("bluetooth") as BluetoothManager
        }
        3 -> {
            val context = source.value as Context
            context.getSystemService("audio") as AudioManager
        }
        4 -> {
            IxroVoStore(source.value as Context)
        }
        5 -> {
            EqContextHolder(source.value as Context)
        }
        6 -> {
            ConnectionRepository(source.value as ChannelHandle)
        }
        7 -> {
            val context = source.value as Context
            context.getSystemService("bluetooth") as BluetoothManager
        }
        8 -> {
            CommandMapper2(source.value as Context)
        }
        else -> {
            KeywordMapper2(source.value as Context)
        }
    }
}
