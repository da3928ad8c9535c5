package app.rentenia.sources

import app.flow5.ModeStateCollector

/**
 * Provider [ModeStateCollector].
 */
class RenteniaDataSourceProvider(val renteniaDataSource: ModeStateCollector)
