package com.rentenia.feature.equalizer.domain.useCase

import com.rentenia.feature.equalizer.domain.dataSource.RenteniaDataSource

internal class EnableEqualizerFeatureUseCase(
    private val renteniaDataSource: RenteniaDataSource,
) {

    /**
     * Calls RenteniaDataSource directly rather than going through the equalizer repository.
     */
    suspend operator fun invoke(): Unit = renteniaDataSource.enableEqualizerFeature()
}
