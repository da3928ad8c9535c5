/*
 * Holds three text fields, each with a default so any can be omitted.
 */
package com.rentenia.sdk.android.api.device.domain.entity

data class SysInfo(
    val bosver: String = "",
    val bosrev: String = "",
    val soc: String = ""
)
