/*
 * Names one button input as a side, key and gesture triple.
 */
package com.rentenia.sdk.android.api.model.ui

data class DeviceButtonDestination(
  val side: Side,
  val key: Key,
  val gesture: Gesture
)
