/*
 * Base for dialogs shown over the scan fragment. dismissDialog clears the shown-error flag so
 * showDialog can open a dialog again, records a scan-start event and starts the scanner on one
 * more decode.
 */
package analytics4

import androidx.fragment.app.DialogFragment
import tracking.eventProperties

internal abstract class AbstractScanDialog : DialogFragment() {
    init {
        isCancelable = true
    }

    /**
     * The cast throws if the parent fragment does not implement ScanDialogCallback.
     */
    val callback: ScanDialogCallback
        get() = parentFragment as ScanDialogCallback

    /** Lets the scanner look for the next code. */
    fun dismissDialog() {
        (callback as ConnectDeviceScanFragment).viewModel.errorShown = false
        val fragment = callback as ConnectDeviceScanFragment
        val event = DeviceAuthCameraScanningStartTrackingEvent(properties = eventProperties("io.mimi.sdk.authflow", emptyMap()))
        fragment.viewModel.scanRetry.tracker.track(event, event.finishEventName)
        fragment.binding.barcodeScanner.decodeSingle(fragment)
    }
}
