/*
 * Suspends while the repository selects the given preset; selecting is a separate call from saving
 * it.
 */
package com.rentenia.feature.equalizer.domain.useCase

import com.rentenia.feature.equalizer.domain.dto.EqPreset
import com.rentenia.feature.equalizer.domain.repository.EqualizerRepository

internal class SelectPresetUseCase(private val repository: EqualizerRepository) {

    suspend operator fun invoke(preset: EqPreset) = repository.selectPreset(preset)
}
