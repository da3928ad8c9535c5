/*
 * Holds an ApiDataSource as a public read-only property and adds no behavior.
 */
package app.holders

import app.audio8.ApiDataSource

class ActionDataSource(val dataSource: ApiDataSource)
