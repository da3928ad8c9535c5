package app.rentenia.sources

import app.flow5.ModeStateCollector

/**
 * Holder wrapper untuk [ModeStateCollector] device.
 */
class RenteniaDeviceDataSourceHolder(val renteniaDeviceDataSource: ModeStateCollector)
