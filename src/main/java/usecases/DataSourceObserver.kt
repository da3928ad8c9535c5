package usecases

import app.state.SensorStateHub

/**
 * Holds the voice-control data source for the voice-control module (ServiceLocator.viewStateMapper,
 * ComponentProvider case 10), like the module's other holders of it.
 */
class DataSourceObserver(val dataSource: SensorStateHub)
