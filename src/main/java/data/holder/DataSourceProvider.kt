/*
 * Wraps a SharedFlowHolder as its data source, with no other state.
 */
package data.holder

class DataSourceProvider(val dataSource: flowconfig.SharedFlowHolder)
