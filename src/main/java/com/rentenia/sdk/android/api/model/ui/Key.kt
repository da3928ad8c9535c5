/*
 * Lists the keys that a button destination can refer to.
 */
package com.rentenia.sdk.android.api.model.ui

enum class Key {
  CONTROL,
  POWER,
  CENTR,
  UPPER,
  LOWER,
  ROCKR,
  ROTOR
}
