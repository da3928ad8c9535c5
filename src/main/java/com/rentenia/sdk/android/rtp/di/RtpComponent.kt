/*
 * Dagger component at API scope that provides an RtpClient built from a scheduler provider and a
 * Bluetooth device, both bound as instances through the builder before build.
 */
package com.rentenia.sdk.android.rtp.di

import android.bluetooth.BluetoothDevice
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.rtp.RtpClient
import com.rentenia.sdk.di.scope.ApiScope
import dagger.BindsInstance
import dagger.Component

@ApiScope
@Component
interface RtpComponent {
  val rtpClient: RtpClient

  @Component.Builder
  interface Builder {
    @BindsInstance
    fun schedulers(schedulers: SchedulerProvider): Builder

    @BindsInstance
    fun device(device: BluetoothDevice): Builder

    fun build(): RtpComponent
  }
}
