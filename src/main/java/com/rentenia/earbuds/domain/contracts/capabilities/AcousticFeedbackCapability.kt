/*
 * Contract for a capability exposing an on/off state as a Flow, paired with a suspending setter.
 */
package com.rentenia.earbuds.domain.contracts.capabilities

import kotlinx.coroutines.flow.Flow
import capability.CapabilityItem

interface AcousticFeedbackCapability : CapabilityItem {
    val state: Flow<Boolean>

    suspend fun setState(enabled: Boolean)
}
