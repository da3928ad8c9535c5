package app.transport.dispatch

import bus.StoreEventBus
import settings.StoreSettings

/**
 * The store SDK's object graph as the store's screens reach it ([instance].[graph]): one event
 * bus and one settings object for the whole app, built on first use.
 */
class StoreSdk private constructor() {
    private val graph by lazy { StoreGraph() }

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
