/*
 * Classic Bluetooth settings made of an optional address and optional local names.
 */
package com.rentenia.sdk.android.api.model.config

data class ClassicConfig(
    val address: String? = null,
    val localNames: List<String>? = null
) {
    /**
     * Valid only when an address is set and the name list is non-null and non-empty.
     */
    fun isValid() = address != null && localNames?.isNotEmpty() ?: false

    override fun toString(): String {
        val addressSection = "BR/EDR address: $address\n"
        val namesSection = localNames?.joinToString("\n") ?: ""

        return (if (address == null) "" else addressSection) + namesSection
    }
}
