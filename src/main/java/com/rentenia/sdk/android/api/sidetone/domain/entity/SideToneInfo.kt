/*
 * Holds the maximum side-tone volume read from side-tone info.
 */
package com.rentenia.sdk.android.api.sidetone.domain.entity

data class SideToneInfo(val maxSideToneVolume: Int)
