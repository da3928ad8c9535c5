package app.rentenia.sources

import app.flow5.ModeStateCollector

/**
 * Binding untuk [ModeStateCollector].
 */
internal class RenteniaDataSourceBinding(val renteniaDataSource: ModeStateCollector)
