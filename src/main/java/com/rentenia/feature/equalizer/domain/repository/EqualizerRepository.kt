/*
 * Declares the equalizer data contract the use cases call: observing, listing, selecting and
 * saving presets, band step count, audio stream need, and clear.
 */
package com.rentenia.feature.equalizer.domain.repository

import com.rentenia.feature.equalizer.domain.dto.EqPreset
import kotlinx.coroutines.flow.Flow

interface EqualizerRepository {

    suspend fun observePresets(): Flow<List<EqPreset>>

    suspend fun selectPreset(preset: EqPreset)

    suspend fun savePreset(preset: EqPreset)

    fun isAudioStreamRequired(): Boolean

    fun clear()

    suspend fun getSteps(): Int

    suspend fun getPresets(): List<EqPreset>
}
