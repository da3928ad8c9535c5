package app.device7

import datasource.ConfigDataSource
import repository.ConfigRepositoryApi

/**
 * Holds the config data source, which the touch-control screens read.
 */
class ConfigRepository(val configDataSource: ConfigDataSource) : ConfigRepositoryApi {
    /** The data source under the name the touch-control experience reads it by. */
    val source: ConfigDataSource get() = configDataSource
}
