package app.rentenia.sources

import app.flow5.ModeStateCollector

/**
 * Provider [ModeStateCollector].
 */
internal class RenteniaDataSourceProvider(val renteniaDataSource: ModeStateCollector)
