/*
 * Value type that pairs a preset id with its string payload; equality compares both fields.
 */
package com.rentenia.sdk.android.api.thirdParty.entity

data class MimiPreset(val id: String, val payload: String)
