package com.rentenia.earbuds.domain.contracts.capabilities

import Pw.j_2
import capability.CapabilityItem

/**
 * Wear detection and auto-play are separate states, each changed by its own setter.
 */
interface WearDetectionCapability : CapabilityItem {
    val wearDetectionState: j_2

    val autoPlayState: j_2

    suspend fun setWearDetectionState(enabled: Boolean)

    suspend fun setAutoPlayState(enabled: Boolean)
}
