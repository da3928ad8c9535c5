package analytics4

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.providers.AnalyticsProvider
import tracking.eventProperties

/** The parent of the scan dialogs (ConnectDeviceScanFragment); they reach the scan screen through it. */
interface ScanDialogCallback

/** One analytics event of the scan screen, sent through [tracker]. */
class ScanEvent(val tracker: AnalyticsTracker)

/** Reports whether the camera permission request was granted. */
class CameraPermissionReport(private val tracker: AnalyticsTracker) {
    fun send(granted: Boolean) {
        val event = DeviceAuthCameraPermissionRequestTrackingEvent(
            properties = eventProperties("io.mimi.sdk.authflow", mapOf("granted" to granted)),
        )
        tracker.track(event, null)
    }
}

/** The invalid-code and failed-authorization dialog of the scan screen. */
internal typealias ExplanationFragmentHost = CameraPermissionRationaleDialog

/**
 * State of the connect-device scan screen: the permission and dialog flags that survive the
 * screen's recreation, and the analytics events it sends to the SDK's analytics service.
 */
class RentaNexViewModel : ViewModel() {
    private val analytics: AnalyticsTracker = AnalyticsProvider.instance.service()

    /** A dialog is showing; the next one waits until it is dismissed. */
    var errorShown = false
    var shouldRequestPermission = false
    /** The camera permission request is pending. */
    var scanAllowed = false
    var showedRationale = false
    var retryAllowed = false
    var settingsOpened = false

    val flowStarted = ScanEvent(analytics)
    val scanScreenShown = ScanEvent(analytics)
    val scanStarted = ScanEvent(analytics)
    val scanRetry = ScanEvent(analytics)
    val permissionDenied = ScanEvent(analytics)
    val codeScanned = ScanEvent(analytics)
    val validCode = ScanEvent(analytics)
    val invalidCode = ScanEvent(analytics)
    val cameraPermission = CameraPermissionReport(analytics)
}
