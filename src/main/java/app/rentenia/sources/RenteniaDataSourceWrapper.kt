package app.rentenia.sources

import app.flow5.ModeStateCollector

/**
 * Pembungkus ModeStateCollector.
 *
 * @param renteniaDataSource implementasi ModeStateCollector yang akan dibungkus.
 */
internal class RenteniaDataSourceWrapper(val renteniaDataSource: ModeStateCollector)
