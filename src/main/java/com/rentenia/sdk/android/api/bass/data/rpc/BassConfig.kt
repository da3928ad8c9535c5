/*
 * Holds a device's bass limits, which scale levels to and from percentages.
 */
package com.rentenia.sdk.android.api.bass.data.rpc

data class BassConfig(val isLevelReadOnly: Boolean, val maxLevel: Int)
