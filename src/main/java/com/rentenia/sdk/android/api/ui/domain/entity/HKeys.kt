/*
 * Seven key identifiers whose getName gives the lowercase constant name, so HKEY3 becomes "hkey3".
 */
package com.rentenia.sdk.android.api.ui.domain.entity

enum class HKeys {
    HKEY1,
    HKEY2,
    HKEY3,
    HKEY4,
    HKEY5,
    HKEY6,
    HKEY7;

    fun getName() : String = name.lowercase()
}
