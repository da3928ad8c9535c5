/*
 * Holds the data source given at construction and exposes it unchanged.
 */
package app.refs

import app.device.RenteniaDataSource as DataSource

class DataSourceRef(renteniaDataSource: DataSource) {
    val dataSource: DataSource = renteniaDataSource
}
