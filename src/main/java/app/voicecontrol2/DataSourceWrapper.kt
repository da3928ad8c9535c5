/*
 * Wraps a SensorStateHub in dataSource and adds no behaviour.
 */
package app.voicecontrol2

import app.state.SensorStateHub

class DataSourceWrapper(val dataSource: SensorStateHub)
