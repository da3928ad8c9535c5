package com.rentenia.sdk.android.api.model.diagnostics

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
