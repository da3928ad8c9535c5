/*
 * Declares a single suspend operation that enables the equalizer feature.
 */
package com.rentenia.feature.equalizer.domain.dataSource

interface RenteniaDataSource {
    suspend fun enableEqualizerFeature()
}
