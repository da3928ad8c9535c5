/*
 * Obtains the repository's preset flow inside retry(3), which wraps only getting the flow, not
 * collecting it.
 */
package com.rentenia.feature.equalizer.domain.useCase

import com.rentenia.feature.equalizer.domain.repository.EqualizerRepository
import com.rentenia.feature.equalizer.domain.utils.retry

internal class ObservePresetsUseCase(private val repository: EqualizerRepository) {

    suspend operator fun invoke() = retry(3) { repository.observePresets() }
}
