package app.holders

import app.audio8.DataSource

/**
 * Wraps a DataSource and adds no behavior of its own.
 */
class ActionDataSource(val dataSource: DataSource)
