/*
 * Lengthens the request delegate's throttle by one millisecond before each OtaManager retry.
 */
package ota

import com.galvozo.fota.OtaManager
import com.rentenia.sdk.android.logger.SdkLog
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ThrottlingRetryCallback(
    fotaProgressChannel: OtaEventHandler,
    val requestDelegate: OtaRequestDelegate
) : OtaManager.RetryCallback {
    override fun beforeRetryCallback() {
        // Requires the delegate to be a DeviceRequestDelegate, otherwise this cast throws
        // ClassCastException.
        val delegate = requestDelegate as DeviceRequestDelegate
        SdkLog.d("Throttling requests")
        // Every retry adds one millisecond to the throttle
        delegate.throttleUntil = delegate.throttleUntil + 1.toDuration(DurationUnit.MILLISECONDS)
    }
}
