package app.component

import app.bridanix.ViewState
import app.events.holder.EventManagerWrapper
import app.events5.SharedEvents

/**
 * Process-wide holder of the settings component; SettingsViewModel and LoadSettingsJob read its
 * lazies through component().
 */
object AppComponentHolder {
    private val component by lazy { AppComponent() }

    fun component(): AppComponent = component
}

/** One shared event manager and the cross-selling view state (target and visibility). */
class AppComponent {
    @JvmField
    val eventManagerLazy: Lazy<EventManagerWrapper> = lazy { EventManagerWrapper(SharedEvents()) }

    @JvmField
    val viewStateLazy: Lazy<ViewState> = lazy { ViewState() }
}
