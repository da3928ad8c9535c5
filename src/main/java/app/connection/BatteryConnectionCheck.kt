package app.connection

import app.levels.BatteryLevel
import app.levels.DualLevel
import app.levels.SingleLevel
import app.logging.Logger2
import com.rentenia.earbuds.domain.exceptions.GetBatteryLevelException
import com.rentenia.earbuds.domain.useCases.connection.CheckIfBluetoothDeviceIsFullyConnectedUseCase.CheckBluetoothDeviceConnectionException.OneDeviceDisconnectedException
import com.rentenia.earbuds.domain.useCases.connection.CheckIfBluetoothDeviceIsFullyConnectedUseCase.CheckBluetoothDeviceConnectionException.UnknownDeviceException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The battery-level connection check (kinds 0 and 1 of the R8-merged connection lambda holder), used by
 * CheckIfBluetoothDeviceIsFullyConnectedUseCase.
 */
internal object BatteryConnectionCheck {

    /** Kind 0: a failed battery read becomes a logged GetBatteryLevelException. */
    fun <T : Any> batteryReadFailed(error: Throwable): Single<T> {
        val mapped = GetBatteryLevelException(error)
        Logger2.logException(mapped)
        return Single.error(mapped)
    }

    /**
     * Kind 1: a side at zero or below counts as disconnected, so both sides must be above zero.
     * For example, left 80 and right 0 gives OneDeviceDisconnectedException. Unknown and any
     * other level always fail with UnknownDeviceException.
     */
    fun requireFullyConnected(level: BatteryLevel): Completable = when (level) {
        is DualLevel ->
            if (level.leftLevel <= 0 || level.rightLevel <= 0) {
                Completable.error(OneDeviceDisconnectedException)
            } else {
                Completable.complete()
            }
        is SingleLevel ->
            if (level.level <= 0) {
                Completable.error(OneDeviceDisconnectedException)
            } else {
                Completable.complete()
            }
        else -> Completable.error(UnknownDeviceException)
    }
}
