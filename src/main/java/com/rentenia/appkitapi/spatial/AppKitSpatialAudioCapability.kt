package com.rentenia.appkitapi.spatial

import capability.CapabilityItem
import kotlinx.coroutines.flow.Flow

/**
 * The spatial audio capability of a connected device: reads, observes and sets its
 * [SpatialAudioState] and tells which states and which phone-side processing it supports.
 */
interface AppKitSpatialAudioCapability : CapabilityItem {
    suspend fun getState(): SpatialAudioState

    fun getSupportedStates(): List<SpatialAudioState>

    fun isPhoneAudioProcessingSupported(): Boolean

    suspend fun observeStateChange(): Flow<SpatialAudioState>

    suspend fun setState(state: SpatialAudioState)
}
