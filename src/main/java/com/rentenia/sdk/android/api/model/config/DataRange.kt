package com.rentenia.sdk.android.api.model.config

/**
 * A range of byte indexes inside advertisement data: [first] inclusive, [last] exclusive.
 */
data class DataRange(val first: Int, val last: Int) {
    override fun toString(): String = "DataRange(first=$first, last=$last)"
}
