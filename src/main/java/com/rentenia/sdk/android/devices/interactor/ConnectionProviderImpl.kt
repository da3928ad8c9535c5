/*
 * Connects a device in two layers: the Bluetooth profiles, checked through ProfilesInteractor and
 * bonding, and a vendor IConnectable from ThirdPartyConnectionFactory. connect checks permission,
 * pairs if needed, polls until the profiles report connected, then connects the cached or new
 * IConnectable on the main scheduler. The connectables map is the shared state. initConnectable
 * fills it, getConnectable and reinit read it, and disconnectApi, also reached through removeBond,
 * removes entries.
 */
package com.rentenia.sdk.android.devices.interactor

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.exceptions.MsdkDeviceDisconnectedException
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.api.DeviceConnectionException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.PermissionChecker
import com.rentenia.sdk.android.vendor.IConnectable
import com.rentenia.sdk.android.vendor.ThirdPartyConnectionFactory
import app.scheduling2.SchedulerProvider
import app.rx.timeoutLogged
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SuppressLint("MissingPermission")
class ConnectionProviderImpl @Inject internal constructor(private val profilesInteractor: ProfilesInteractor,
                                                 private val schedulerProvider: SchedulerProvider,
                                                 private val thirdPartyConnectionFactory: ThirdPartyConnectionFactory,
                                                 private val context: Context) : ConnectionProvider {

  /**
   * Vendor connectables keyed by device address. A stored null counts as absent, so
   * initConnectable asks the factory again for that address.
   */
  @VisibleForTesting
  var connectables: HashMap<String, IConnectable?> = HashMap()


  /**
   * Completes at once if the connectable already reports connected. A null connectable gives an
   * error. Otherwise its connect call is bounded by a 10 s logged timeout.
   */
  private fun connectDevice(connectable: IConnectable?, service: ConnectionService?): Completable {
    SdkLog.d("connect third party services")

    connectable?.takeIf { it.isConnected() }?.let {
      SdkLog.d("third party services already connected")
      return Completable.complete()
    }

    SdkLog.d("third party services initiate new connection")
    return connectable?.connect(service)
        ?.timeoutLogged(10000L, schedulerProvider, "Can't connect to the device due to timeout")
        ?: Completable.error(DeviceConnectionException("Couldn't initialize connectable"))
  }

  /**
   * The factory runs only when no non-null entry exists for the address. A later config is ignored
   * until disconnectApi removes the entry.
   */
  private fun initConnectable(device: Device, config: DeviceConfig): IConnectable? {
    if (connectables[device.address] == null) {
      val connectionInteractor = thirdPartyConnectionFactory.create(device, config)
      connectables[device.address] = connectionInteractor.getConnectable()
    }

    return connectables[device.address]
  }

  override fun connect(device: Device, config: DeviceConfig): Completable {
    // Without the permission the result is an error Completable and no Bluetooth call is made.
    return if (PermissionChecker.checkPermission(
        context,
        Manifest.permission.BLUETOOTH_CONNECT,
        Build.VERSION_CODES.S
      )
      ) {
        val bluetoothDevice = device.bluetoothDevice

        SdkLog.d("Profiles connected %b".format(isConnected(bluetoothDevice)))

        // Connected profiles skip straight to polling, and an unbonded device is paired first. A
        // bonded device whose profiles are not connected fails with
        // MsdkDeviceDisconnectedException.
        val profilesConnection: Completable = if (isConnected(bluetoothDevice)) Completable.complete()
          else if (!isPaired(bluetoothDevice)) pair(bluetoothDevice)
          else Completable.error(MsdkDeviceDisconnectedException("Bluetooth profiles are not connected"))

        // Ticks come every 500 ms, so the 15 s timeout allows about 30 checks. If the profiles
        // connect at 2.3 s, tick 4 at 2.5 s passes.
        profilesConnection
          .andThen(
            Single.defer {
              // Poll until the Bluetooth profiles report the device as connected
              Observable
                .interval(500, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
                .filter { isConnectedOnTick(this, bluetoothDevice, it) }
                .take(1)
                .firstOrError()
                .timeoutLogged(15000L, schedulerProvider, "Can't pair the device due timeout")
            }
          )
          .observeOn(schedulerProvider.mainScheduler)
          .flatMapCompletable {
            // When the factory yields no connectable, connect still succeeds, just without a
            // vendor connection.
            initConnectable(device, config)?.let { connectable ->
              connectDevice(connectable, config.services.thirdPartyService)
            } ?: Completable.complete()
          }
      } else Completable.error(MsdkException("Please grant BLUETOOTH_CONNECT permission"))
  }

  override fun disconnect(device: Device): Completable {
    // If the profiles are not connected, this completes and leaves the cached connectable in
    // place.
    return if (!isConnected(device.bluetoothDevice)) {
      Completable.complete()
    } else {
      disconnectApi(device.address)
    }
  }

  override fun disconnectApi(address: String): Completable {
    SdkLog.d("ConnectionProvider disconnectApi $address")
    // The entry is removed before disconnect runs, so it is gone even if disconnect fails. An
    // unknown address completes at once.
    return (connectables.remove(address)?.let {
      it.disconnect()
    } ?: Completable.complete())
  }

  override fun getConnectable(address: String): IConnectable? {
    return connectables[address]
  }

  override fun isConnected(bluetoothDevice: BluetoothDevice): Boolean {
    return profilesInteractor.isConnected(bluetoothDevice)
  }

  override fun isPaired(bluetoothDevice: BluetoothDevice): Boolean {
    return bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED
  }

  override fun reinit(device: Device, config: DeviceConfig): Completable {
    // Unlike connectDevice, this skips the isConnected check and the timeout.
    return connectables[device.address]?.connect(config.services.thirdPartyService)
        ?: Completable.complete()
  }

  override fun removeBond(bluetoothDevice: BluetoothDevice): Completable {
    // An unbonded device completes at once. Otherwise the vendor connection is dropped first, and
    // the bond state is read again when the deferred step runs.
    return if (bluetoothDevice.bondState == BluetoothDevice.BOND_NONE) {
      Completable.complete()
    } else {
      disconnectApi(bluetoothDevice.address)
          .andThen(Single.defer {
            // A device that is still bonding skips reflection and counts as success.
            if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) {
              // removeBond is a hidden API, so it is reached through reflection
              val method = bluetoothDevice.javaClass.getMethod("removeBond")
              method.isAccessible = true
              Single.just(method.invoke(bluetoothDevice) as Boolean)
            } else {
              Single.just(true)
            }
          })
          .doOnSuccess {
            if (!it) {
              throw DeviceConnectionException("Cannot remove bond from $bluetoothDevice")
            }
          }
          .ignoreElement()
    }
  }

  private fun pair(device: BluetoothDevice): Completable {
    // If createBond returns false, this becomes a DeviceConnectionException error. If it returns
    // true, this completes without waiting for the bond, and the profile poll in connect does the
    // waiting.
    return Single.just(device.createBond())
        .doOnSuccess {
          if (!it) {
            throw DeviceConnectionException("Cannot create a pair with $device")
          }
        }
        .ignoreElement()
  }

  /**
   * isConnectedOnTick ignores the tick and only delegates to isConnected.
   */
  companion object {
      // The Rx adapter CalibrationRpcOperator hands its value to the wrapped step.
      @JvmStatic
      fun mapConnection(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

      /** CalibrationRpcOperator's Rx filter: the wrapped test. */
      @JvmStatic
      fun filterConnection(fn: (Any?) -> Any?, value: Any?): Boolean = fn(value) as Boolean

    /** The poll of connect: each tick checks whether the profiles report the device as connected (see SelectorLambda). */
    @JvmStatic
    fun isConnectedOnTick(provider: ConnectionProviderImpl, bluetoothDevice: BluetoothDevice, tick: Long): Boolean =
      provider.isConnected(bluetoothDevice)
  }
}
