package app.refs

import sdk.DataSource

/**
 * Stores the DataSource passed in as the read-only dataSource property.
 */
class DataSourceHolder(renteniaDataSource: DataSource) {
    val dataSource: DataSource = renteniaDataSource
}
