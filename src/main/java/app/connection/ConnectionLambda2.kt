/*
 * Maps one argument to one of many small results, chosen by the integer kind fixed at
 * construction. The results include wrapping and logging errors, turning a battery reading into a
 * connection check or status, rewriting fields of an AppStateSnapshot, logging connection events
 * and building a retried disconnect. Every branch casts its argument to the type it expects, so
 * each kind must be paired with a matching input or the cast throws ClassCastException. Kinds 0
 * through 28 all have branches, so only negative kinds or kinds of 29 and above reach the
 * LazyListState fallback.
 */
package app.connection

import android.bluetooth.BluetoothDevice
import app.errors.RetryableException
import app.levels.BatteryLevel
import app.levels.DualLevel
import app.levels.SingleLevel
import app.levels.UnknownLevel
import app.logging.Logger2
import io.reactivex.rxjava3.schedulers.Schedulers
import com.rentenia.earbuds.domain.exceptions.ConnectToDeviceException
import com.rentenia.earbuds.domain.exceptions.GetBatteryLevelException
import com.rentenia.earbuds.domain.useCases.connection.CheckIfBluetoothDeviceIsFullyConnectedUseCase.CheckBluetoothDeviceConnectionException.OneDeviceDisconnectedException
import com.rentenia.earbuds.domain.useCases.connection.CheckIfBluetoothDeviceIsFullyConnectedUseCase.CheckBluetoothDeviceConnectionException.UnknownDeviceException
import com.rentenia.sdk.android.api.device.data.device.gaia.GaiaDeviceProvider
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import headphone.playback.AppStateSnapshot
import headphone.playback.NotPerforming
import headphone.playback.Performing
import headphone.playback.ConnectionComplete
import headphone.playback.ConnectionIncomplete
import headphone.playback.DisconnectedState
import headphone.playback.NotPaired
import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import io.reactivex.rxjava3.core.Completable as Completable

/**
 * Holds no state besides kind, so one instance gives the same behaviour on every call.
 */
class ConnectionLambda2(val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val t = o as Throwable
            // The original error is wrapped before logging and returning, so subscribers see the
            // GetBatteryLevelException rather than the raw throwable.
            val mapped = GetBatteryLevelException(t)
            Logger2.logException(mapped)
            io.reactivex.rxjava3.core.Single.error<Any>(mapped)
        }
        1 -> {
            val level = o as BatteryLevel
            when (level) {
                is DualLevel -> {
                    // A side at zero or below counts as disconnected, so left 80 and right 0 fails
                    // while 80 and 40 completes.
                    if (level.leftLevel <= 0 || level.rightLevel <= 0) {
                        Completable.error(OneDeviceDisconnectedException)
                    } else {
                        Completable.complete()
                    }
                }
                is SingleLevel -> {
                    if (level.level <= 0) {
                        Completable.error(OneDeviceDisconnectedException)
                    } else {
                        Completable.complete()
                    }
                }
                else -> Completable.error(UnknownDeviceException)
            }
        }
        2, 19 -> {
            val snapshot = o as AppStateSnapshot
            // Only the named field changes, and every other snapshot field is copied as it is.
            snapshot.copy(performingConnectionChange = NotPerforming)
        }
        3 -> {
            val snapshot = o as AppStateSnapshot
            snapshot.copy(connectionState = DisconnectedState)
        }
        4 -> {
            val t = o as Throwable
            Logger2.logException(ConnectToDeviceException(t))
            Unit
        }
        5, 13 -> {
            val snapshot = o as AppStateSnapshot
            snapshot.copy(performingConnectionChange = Performing)
        }
        6 -> {
            val t = o as Throwable
            Logger2.errorWithCause("Connection | Connect to device error!", t)
            Unit
        }
        7, 11 -> {
            val t = o as Throwable
            Logger2.errorWithCause("Disconnect | error", t)
            Unit
        }
        8 -> {
            val snapshot = o as AppStateSnapshot
            // Resets both the connection state and the in-progress marker in a single copy.
            snapshot.copy(connectionState = DisconnectedState, performingConnectionChange = NotPerforming)
        }
        9, 20 -> {
            val snapshot = o as AppStateSnapshot
            snapshot.copy(performingConnectionChange = DisconnectedState)
        }
        10 -> {
            val interactor = o as DeviceInteractor
            val withErrorLog: Completable = interactor
                .disconnect()
                .timeout(10L, TimeUnit.SECONDS, Schedulers.computation())
                .doOnError { ConnectionLambda2(7).invoke(it) }
            val observable = withErrorLog.toObservable<Any>()
            // retry(1) resubscribes once after the first error, so the disconnect runs at most
            // twice. ignoreElements turns the stream back into a Completable that reports only
            // completion or the second error.
            observable.retry(1L).ignoreElements()
        }
        12 -> {
            val level = o as BatteryLevel
            val isDual = level is DualLevel
            // This is true for every non-dual level, and true for a dual level only when both
            // sides are above zero.
            val bothConnected = level !is DualLevel ||
                (level.leftLevel > 0 && level.rightLevel > 0)
            val isSingle = level is SingleLevel
            // Single readings always count as complete. A dual reading of 50 and 0 gives
            // incomplete, UnknownLevel gives incomplete, and any other subtype throws.
            when {
                isSingle -> ConnectionComplete
                isDual -> if (bothConnected) ConnectionComplete else ConnectionIncomplete
                level == UnknownLevel -> ConnectionIncomplete
                else -> throw NoWhenBranchMatchedException()
            }
        }
        14 -> {
            val devices = o as MutableList<BluetoothDevice>
            // Besides choosing the message, this check keeps reduce from running on an empty list,
            // where it would throw.
            if (devices.isNotEmpty()) {
                val addresses = ArrayList<String>(devices.size)
                val iterator = devices.iterator()
                while (iterator.hasNext()) {
                    addresses.add(iterator.next().getAddress())
                }
                // Joins the addresses with a comma and space, so two devices give "A, B".
                val joined = addresses.reduce { acc: String, s: String ->
                    "$acc, $s"
                }
                val logger = Logger2
                logger.debug("Connection | Paired and connected devices: $joined")
            } else {
                Logger2.debug("Connection | No paired and connected devices.")
            }
            Unit
        }
        // Returns the argument unchanged and only checks its type.
        15 -> o as MutableIterable<*>
        16 -> {
            val t = o as Throwable
            Logger2.errorWithCause("Connection | Reconnection failed.", t)
            Unit
        }
        17 -> {
            val device = o as BluetoothDevice
            Logger2.debug("Connection | New device connected: ${device.getAddress()}")
            Unit
        }
        18 -> {
            // This is true only for CONNECTED, so every other connection state maps to false.
            ConnectionState.CONNECTED == o as ConnectionState
        }
        21 -> {
            val interactor = o as DeviceInteractor
            interactor.forget()
        }
        22 -> {
            val t = o as Throwable
            Logger2.logException(t)
            Unit
        }
        23 -> {
            val snapshot = o as AppStateSnapshot
            snapshot.copy(pairedState = NotPaired, connectionState = DisconnectedState)
        }
        24 -> {
            Logger2.debug("Connection | Device info returns error on connection check!")
            Unit
        }
        25 -> GaiaDeviceProvider.create(o as String)
        26 -> {
            val t = o as Throwable
            Logger2.errorWithCause("DeviceState | get battery level error.", t)
            Unit
        }
        27 -> {
            val t = o as Throwable
            Logger2.errorWithCause("DeviceState | get device name error.", t)
            Unit
        }
        // Returns whether the error is a RetryableException.
        28 -> {
            (o as Throwable) is RetryableException
        }
        else -> {
            // Expects a list whose first two entries are numbers. They become the initial first
            // visible item index and scroll offset of the LazyListState.
            val args = o as MutableList<*>
            LazyListState(
                (args[0] as Number).toInt(),
                (args[1] as Number).toInt(),
            )
        }
    }
}
