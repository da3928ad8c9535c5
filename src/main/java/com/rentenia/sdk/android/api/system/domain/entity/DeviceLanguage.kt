/*
 * Holds a device language code together with its list of pack names.
 */
package com.rentenia.sdk.android.api.system.domain.entity

data class DeviceLanguage(val language: String, val packs: List<String>)
