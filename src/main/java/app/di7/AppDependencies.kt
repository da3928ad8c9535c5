/*
 * Builds one set of shared objects per container: the device info provider is created at
 * construction, and every other property is a Lazy whose value is built on first access.
 */
package app.di7

import dispatchers.CoroutineDispatchers
import device.info.DeviceInfoProvider
import events2.PlaybackMetadata

internal class AppDependencies(coroutineDispatchers: CoroutineDispatchers) {
    val networkClient = DeviceInfoProvider(null, coroutineDispatchers)
    /**
     * Inside these lambdas this is the container, so objects built with it can reach sibling
     * entries; callers read each one through .value.
     */
    val jsonParser =  lazy { JsonParser(this) }
    val cacheStore = lazy { DatabaseManager(this) }
    val idGenerator = lazy { SequentialIdGenerator() }
    val httpClient = lazy { HttpClientProvider(this) }
    val eventBus = lazy { EventBus(this) }
    val timeProvider = lazy { TimeProvider() }
    val preferences = lazy { PreferenceManager() }
    val scheduler = lazy { PlatformScheduler() }
    val clock = lazy { MonotonicClock() }
    val logger = lazy { LogWriter() }
    val analytics = lazy { AnalyticsService() }
}
