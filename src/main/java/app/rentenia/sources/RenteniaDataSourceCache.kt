package app.rentenia.sources

import app.flow5.ModeStateCollector

/**
 * Bungkus [ModeStateCollector].
 *
 * @param renteniaDataSource Instance [ModeStateCollector] untuk dibungkus.
 */
internal class RenteniaDataSourceCache(val renteniaDataSource: ModeStateCollector)
