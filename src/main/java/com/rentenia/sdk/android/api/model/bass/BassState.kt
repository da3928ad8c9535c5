/*
 * Immutable holder of a state, level and level percentage, each possibly null.
 */
package com.rentenia.sdk.android.api.model.bass

import com.rentenia.sdk.android.api.model.common.State

data class BassState(
        val state: State?,
        val level: Int?,
        val levelPercentage: Int?
)
