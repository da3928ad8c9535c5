/*
 * Carries a SensorStateHub in the read-only dataSource property and nothing more.
 */
package app.voicecontrol2

import app.state.SensorStateHub

class DataSourceCarrier(val dataSource: SensorStateHub)
