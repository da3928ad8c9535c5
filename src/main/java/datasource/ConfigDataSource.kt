package datasource

/** The touch-control configuration data source app.device7.ConfigRepository holds; no member is read. */
interface ConfigDataSource
