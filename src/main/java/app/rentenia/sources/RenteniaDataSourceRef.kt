package app.rentenia.sources

import app.flow5.ModeStateCollector

/**
 * Holder reference untuk ModeStateCollector.
 */
internal class RenteniaDataSourceRef(val renteniaDataSource: ModeStateCollector)
