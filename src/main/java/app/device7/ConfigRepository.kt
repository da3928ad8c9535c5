package app.device7

import datasource.ConfigDataSource
import repository.ConfigRepositoryApi

/**
 * Holds the config data source and adds no members beyond ConfigRepositoryApi.
 */
class ConfigRepository(private val configDataSource: ConfigDataSource) : ConfigRepositoryApi
