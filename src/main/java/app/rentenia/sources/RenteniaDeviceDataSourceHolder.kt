package app.rentenia.sources

import app.flow5.ModeStateCollector

/**
 * Holder wrapper untuk [ModeStateCollector] device.
 */
internal class RenteniaDeviceDataSourceHolder(val renteniaDeviceDataSource: ModeStateCollector)
