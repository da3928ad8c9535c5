package repository

/** The device (touch-control) repository: the headset's available commands. */
interface DeviceRepositoryApi

/** The touch-control configuration repository. */
interface ConfigRepositoryApi

/** The device repository under the name the touch-control code uses. */
typealias ConfigRepository = DeviceRepositoryApi

/** The play-kit analytics tracker under the name the feature scopes use. */
typealias AnalyticsRepository = app.quaridex.cache.AnalyticsTracker
