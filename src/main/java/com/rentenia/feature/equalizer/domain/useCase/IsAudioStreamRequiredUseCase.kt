/*
 * Asks the repository whether an audio stream is required, without suspending, unlike most use
 * cases here.
 */
package com.rentenia.feature.equalizer.domain.useCase

import com.rentenia.feature.equalizer.domain.repository.EqualizerRepository

internal class IsAudioStreamRequiredUseCase(private val repository: EqualizerRepository) {

    operator fun invoke() = repository.isAudioStreamRequired()
}
