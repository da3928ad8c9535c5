package core

import app.holder2.SwitchableEventHolder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The process-wide switchable module that the left-out ThemeInitializer grab-bag reads (through
 * app.SwitchableModuleAccess): the shared [instance], its [holder] once initialize has built one,
 * and the [initialized] flag.
 */
class SwitchableModule {
    @JvmField
    var holder: SwitchableEventHolder? = null

    companion object {
        @JvmField
        @Volatile
        var instance: SwitchableModule? = null

        /** Raised by initialize once the holder is in place. */
        @JvmField
        val initialized = MutableStateFlow(false)
    }
}
