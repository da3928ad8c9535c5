/*
 * Suspends, polling every 100 ms, until the device reports BOND_BONDED; only coroutine
 * cancellation ends the wait early.
 */
package connection

import android.bluetooth.BluetoothDevice.BOND_BONDED
import com.rentenia.sdk.android.logger.SdkLog
import kotlinx.coroutines.delay

suspend fun SppConnection.waitForBond() {
    while (device.bondState != BOND_BONDED) {
        delay(100)
    }
    SdkLog.d("Device ${device.address} bonded.")
}
