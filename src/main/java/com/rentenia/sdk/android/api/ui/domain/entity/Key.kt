/*
 * Seven key identifiers, and getName lowercases the constant name, so ROCKR yields "rockr".
 */
package com.rentenia.sdk.android.api.ui.domain.entity

enum class Key {
    CONTROL,
    POWER,
    CENTR,
    UPPER,
    LOWER,
    ROCKR,
    ROTOR;

    fun getName() : String = name.lowercase()
}
