package com.rentenia.sdk.android.api.diagnostics.domain.entity

/**
 * Usage of one memory pool.
 */
data class PoolInfo(
    val blockSize: Int,
    val numberOfBlocks: Int,
    val occupied: Int,
    val idealSize: Int,
    val peak: Int
)
