/*
 * Returns the repository's band step count, suspending until getSteps completes.
 */
package com.rentenia.feature.equalizer.domain.useCase

import com.rentenia.feature.equalizer.domain.repository.EqualizerRepository

internal class GetBandStepsUseCase(private val repository: EqualizerRepository) {

    suspend operator fun invoke(): Int = repository.getSteps()
}
