/*
 * Maps Android Bluetooth adapter states to four connection states, each printing as its lowercase
 * label.
 */
package com.rentenia.sdk.android.devices.interactor

import android.bluetooth.BluetoothAdapter

enum class ConnectionState(private val stringState: String,
                           var status: Int = 0
) {
   CONNECTED("connected"),
   DISCONNECTED("disconnected"),
   DISCONNECTING("disconnecting"),
   CONNECTING("connecting");

   override fun toString(): String {
      return stringState
   }

   companion object {
      /**
       * A null state and any value not listed, including STATE_DISCONNECTED, give DISCONNECTED.
       */
      fun fromBluetoothState(state: Int?) = when (state) {
         BluetoothAdapter.STATE_CONNECTING -> CONNECTING
         BluetoothAdapter.STATE_CONNECTED -> CONNECTED
         BluetoothAdapter.STATE_DISCONNECTING -> DISCONNECTING
         else -> DISCONNECTED
      }
   }
}
