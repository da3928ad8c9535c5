package app.rentenia.sources

import app.flow5.ModeStateCollector

/**
 * Holder untuk [ModeStateCollector].
 */
internal class RenteniaDataSourceHolder(val renteniaDataSource: ModeStateCollector)
