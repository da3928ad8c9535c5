/*
 * Suspends while the repository saves the given preset, adding no checks of its own.
 */
package com.rentenia.feature.equalizer.domain.useCase

import com.rentenia.feature.equalizer.domain.dto.EqPreset
import com.rentenia.feature.equalizer.domain.repository.EqualizerRepository

internal class SavePresetUseCase(private val repository: EqualizerRepository) {

    suspend operator fun invoke(preset: EqPreset) = repository.savePreset(preset)
}
