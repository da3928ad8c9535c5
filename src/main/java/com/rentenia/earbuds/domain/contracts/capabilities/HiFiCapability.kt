/*
 * Same shape as the acoustic feedback contract: a Boolean state Flow plus a suspending setter.
 */
package com.rentenia.earbuds.domain.contracts.capabilities

import kotlinx.coroutines.flow.Flow
import capability.CapabilityItem

interface HiFiCapability : CapabilityItem {
    val state: Flow<Boolean>

    suspend fun setState(enabled: Boolean)
}
