package com.rentenia.earbuds.domain.contracts.capabilities

import Pw.j_2
import capability.CapabilityItem

/**
 * Capability for hi-fi mode; setState suspends and must run inside a coroutine.
 */
interface HiFiCapability : CapabilityItem {
    val state: j_2

    suspend fun setState(enabled: Boolean)
}
