/*
 * Builds one object per get call, chosen by type, from the provider's value and the context
 * factory's value. Type 0 gives a VoiceSession, 1 a BluetoothProfileConnector, 2 a configured
 * JL_BluetoothManager, 3 an initialised RCSPController, and any other type a JieLiOtaManager2.
 * Types 2 and 3 return whatever their getInstance returns.
 */
package app.speech

import android.bluetooth.BluetoothAdapter
import android.content.Context
import app.settings.PreferencesApi
import app.voice2.VoiceConfig
import bluetooth.BluetoothProfileConnector
import com.jieli.bluetooth.bean.BluetoothOption
import com.jieli.bluetooth.impl.JL_BluetoothManager
import com.jieli.bluetooth.impl.rcsp.RCSPController
import di.core.InstanceFactory
import di.core.Supplier
import jieli.ota.JieLiOtaManager2
import app.di3.StatelessModule as AppModule

class ServiceFactory(private val provider: Supplier<*>, private val context: InstanceFactory<*>, private val type: Int) : Supplier<Any?> {

    constructor(module: AppModule, context: InstanceFactory<*>, provider: Supplier<*>, type: Int) : this(provider, context, type)

    /**
     * Type 4 falls to the else branch, so get builds a JieLiOtaManager2.
     */
    constructor(context: InstanceFactory<*>, provider: Supplier<*>) : this(provider, context, 4)

    override fun get(): Any? {
        return when (type) {
            0 -> VoiceSession(provider.get() as PreferencesApi, context.value as VoiceConfig)
            1 -> BluetoothProfileConnector(provider.get() as BluetoothAdapter, context.value as Context)
            2 -> run { val ctx = context.value as Context; val option = provider.get() as BluetoothOption; JL_BluetoothManager.getInstance(ctx).configure(option); JL_BluetoothManager.getInstance(ctx) }
            // init has to run before getInstance, which then returns the controller.
            3 -> run { RCSPController.init(context.value as Context, provider.get() as BluetoothOption); RCSPController.getInstance() }
            else -> JieLiOtaManager2(context.value as Context, provider.get() as RCSPController)
        }
    }
}
