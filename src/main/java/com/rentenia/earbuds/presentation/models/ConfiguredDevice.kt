/*
 * Holds a device's nullable id and editable name, decoded and encoded as JSON by Moshi.
 */
package com.rentenia.earbuds.presentation.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfiguredDevice(
    val id: Int? = 0,
    var name: String? = ""
)
