package com.rentenia.sdk.android.api.model.ui

/**
 * Every field has a default, so Info() means no side configured and all lists empty.
 */
data class Info(
  val leftConfig: Boolean = false,
  val rightConfig: Boolean = false,
  val events: List<Event> = emptyList(),
  val keys: List<Key> = emptyList(),
  val gestures: List<Gesture> = emptyList(),
  val commands: List<Command> = emptyList(),
  val keywords: List<Keyword> = emptyList(),
  /** The destinations a button plug-in's topology reports (empty where the headset's driver gives only the lists). */
  val destinations: List<DeviceButtonDestination> = emptyList()
)
