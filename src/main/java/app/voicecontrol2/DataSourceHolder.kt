/*
 * Holds a SensorStateHub as dataSource and declares no other members.
 */
package app.voicecontrol2

import app.state.SensorStateHub

class DataSourceHolder(val dataSource: SensorStateHub)
