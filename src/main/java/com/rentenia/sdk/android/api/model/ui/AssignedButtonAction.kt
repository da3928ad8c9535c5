/*
 * Binds one button destination to the commands it triggers.
 */
package com.rentenia.sdk.android.api.model.ui

import com.rentenia.sdk.android.exceptions.MsdkException

data class AssignedButtonAction(
  val destination: DeviceButtonDestination,
  val commands: List<Command>
) {

  init {
    // An empty list throws, so a do-nothing binding must list DEVICE_NO_ACTION.
    if (commands.isEmpty()) throw MsdkException("Assigned commands list mustn't be empty and should contain at least ${Command.DEVICE_NO_ACTION}")
  }
}
