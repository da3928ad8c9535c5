package com.rentenia.earbuds.domain.contracts.capabilities

import Pw.j_2
import capability.CapabilityItem

/**
 * Capability for acoustic feedback; setState suspends, so call it from a coroutine.
 */
interface AcousticFeedbackCapability : CapabilityItem {
    val state: j_2

    suspend fun setState(enabled: Boolean)
}
