package app

import android.content.Context
import app.holder2.SwitchableEventHolder as SwitchableHolder
import core.SwitchableModule
import events.TriggerEvent

/**
 * The switchable-module role of the left-out ThemeInitializer grab-bag (its initialize,
 * switchableModule, getSwitchableHolder and sendTriggerEvent), as its own object.
 */
object SwitchableModuleAccess {

    /**
     * Throws IllegalStateException through getSwitchableHolder when initialize has not run. The
     * event manager is read from eventManager.value on each call, not cached.
     */
    @JvmStatic
    fun sendTriggerEvent() {
        val manager = getSwitchableHolder().eventManager.value
        val event = TriggerEvent
        manager.eventHolder.dispatcher.dispatch(event)
    }

    /** Throws IllegalStateException while the module's holder is null; initialize sets the holder. */
    @JvmStatic
    fun getSwitchableHolder(): SwitchableHolder {
        return switchableModule().holder
                ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    /** Same pattern as [PurchaseStoreAccess.purchaseStore], for SwitchableModule.instance. */
    @JvmStatic
    fun switchableModule(): SwitchableModule {
        return synchronized(this) {
            SwitchableModule.instance ?: SwitchableModule().also { SwitchableModule.instance = it }
        }
    }

    /**
     * Calling this again keeps the existing holder; only the initialized flag is written on every
     * call. The holder is assigned before the flag is raised.
     */
    @JvmStatic
    fun initialize(context: Context) {
        val module = switchableModule()
        if (module.holder == null) {
            module.holder = SwitchableHolder(context)
        }
        SwitchableModule.initialized.value = true
    }
}
