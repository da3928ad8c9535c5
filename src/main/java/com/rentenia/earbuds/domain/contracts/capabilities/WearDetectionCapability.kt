/*
 * Two toggles, each a nullable-Boolean Flow paired with a suspending setter that takes a plain
 * Boolean.
 */
package com.rentenia.earbuds.domain.contracts.capabilities

import kotlinx.coroutines.flow.Flow
import capability.CapabilityItem

interface WearDetectionCapability : CapabilityItem {
    val wearDetectionState: Flow<Boolean?>

    val autoPlayState: Flow<Boolean?>

    suspend fun setWearDetectionState(enabled: Boolean)

    suspend fun setAutoPlayState(enabled: Boolean)
}
