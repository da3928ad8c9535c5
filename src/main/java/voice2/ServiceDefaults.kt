package voice2

import app.audio8.AgentConfigHolder
import app.audio8.ApiDataSource
import app.audio8.ConnectionStateHolder
import app.audio8.EventBufferHolder
import app.injection.StoreDependencies
import app.holders.ConnectionHolder
import app.holders.PlayerHolder
import app.luna2.SharedStateHolder
import callbacks.IndexedCallback
import com.rentenia.feature.luna.data.utils.LocalDateTimeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import connection.DeviceConnector
import tracking.LunaAnalyticsTracker

/**
 * The container-free dependencies of [ServiceContainer] (kinds 7 to 17 of the
 * app.provider3.DefaultFactory grab-bag, whose other kinds need the store's missing classes);
 * ServiceContainer imports it as DefaultFactory. Each call builds a new object.
 * 7: the coroutine dispatchers (ServiceContainer.getAnalytics casts the value to them, the
 * module factories pass it as their dispatchers, the send use cases read it as StoreDependencies),
 * 8: the player holder, 9: the connection holder, 10: the Moshi instance, 11: the analytics
 * tracker, 12 and 15: API data sources, 13: the event buffer, 14: the connection state, 16: the agent config, 17: the shared state.
 */
class ServiceDefaults(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        7 -> StoreDependencies()
        8 -> PlayerHolder().apply { callback = IndexedCallback(18) }
        9 -> ConnectionHolder().apply { connection = DeviceConnector(9) }
        10 -> Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .add(LocalDateTimeAdapter())
            .build()
        11 -> LunaAnalyticsTracker()
        12, 15 -> ApiDataSource()
        13 -> EventBufferHolder()
        14 -> ConnectionStateHolder()
        16 -> AgentConfigHolder()
        17 -> SharedStateHolder()
        else -> throw IllegalArgumentException("No service default of kind $kind")
    }
}
