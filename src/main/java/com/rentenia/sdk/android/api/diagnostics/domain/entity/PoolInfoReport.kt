package com.rentenia.sdk.android.api.diagnostics.domain.entity

/**
 * Pool usage report; incompleteReport is set when the headset could not list every pool.
 */
data class PoolInfoReport(
    val type: PoolType,
    val incompleteReport: Boolean,
    val info: List<PoolInfo>
)
