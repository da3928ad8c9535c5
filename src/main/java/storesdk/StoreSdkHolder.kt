package storesdk

import bus.StoreEventBus
import settings.StoreSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import ui2.NavEvent
import ui2.ShowLoading

/**
 * The store SDK as the store tab reaches it ([sdk]): its [StoreSdk.services] tell whether the
 * store's browse screen has loaded its content ([StoreLoadingStatus]) and when it can take
 * redirections to one of its items ([StoreRedirections]).
 */
object StoreSdkHolder {
    val sdk = StoreSdk.instance
}

/**
 * The one store SDK object ([instance]; the paywall screen reaches it as
 * app.transport.dispatch.StoreSdk): its [services] and its object graph ([graph]: the event bus
 * and the settings the store's screens share), built on first use.
 */
class StoreSdk private constructor() {
    private val services = StoreServices()
    private val graph by lazy { StoreGraph() }

    fun services(): StoreServices = services

    fun graph(): StoreGraph = graph

    /** The store's shared parts. */
    class StoreGraph {
        private val eventBus = StoreEventBus()
        private val storeSettings = StoreSettings()

        fun eventBus(): StoreEventBus = eventBus

        fun storeSettings(): StoreSettings = storeSettings
    }

    companion object {
        @JvmStatic
        val instance: StoreSdk by lazy { StoreSdk() }
    }
}

class StoreServices {
    private val loadingStatus = StoreLoadingStatus()
    private val redirections = StoreRedirections(loadingStatus)

    fun loadingStatus(): StoreLoadingStatus = loadingStatus

    fun redirections(): StoreRedirections = redirections
}

/**
 * Whether the store's browse screen shows its loaded content ([state], true once the offering is
 * in; app.marketplace.MarketViewModel sets it). Shared by the app, like the store module.
 */
class StoreLoadingStatus {
    val state: StateFlow<Boolean> get() = loaded

    companion object {
        @JvmField
        val loaded = MutableStateFlow(false)
    }
}

/**
 * The store's navigation events: its loader, shown ([ShowLoading] visible) once its content is
 * loaded and it can take a redirection to one of its items, hidden before.
 */
class StoreRedirections(status: StoreLoadingStatus) {
    val events: Flow<NavEvent> = status.state.map { ShowLoading(it) }
}
