/*
 * Capability contract with an untyped state flow and a suspending settings update whose enabled
 * flag and level are both nullable.
 */
package com.rentenia.feature.crusher.domain

import kotlinx.coroutines.flow.Flow
import capability.CapabilityItem

interface CrusherCapability : CapabilityItem {
    val state: Flow<*>
    suspend fun applySettings(isEnabled: Boolean?, level: Float?)
}
