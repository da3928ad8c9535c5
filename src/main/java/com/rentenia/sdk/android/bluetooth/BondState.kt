/*
 * Three states whose toString returns the lowercase label given to each.
 */
package com.rentenia.sdk.android.bluetooth

@Deprecated("not used")
internal enum class BondState(private val stateName: String) {
    BONDED("bonded"),
    NOT_BONDED("not bonded"),
    BONDING("bonding");

    override fun toString() = stateName;
}
