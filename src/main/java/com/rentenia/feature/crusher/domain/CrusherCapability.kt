package com.rentenia.feature.crusher.domain

import Pw.j_2
import capability.CapabilityItem

/**
 * A device capability with its state and a suspending settings update whose enabled flag and level
 * may each be null.
 */
interface CrusherCapability : CapabilityItem {
    val state: j_2
    suspend fun applySettings(isEnabled: Boolean?, level: Float?)
}
