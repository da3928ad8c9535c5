/*
 * Runs the camera scan for a device code. onResume starts one-shot decoding when camera permission
 * is granted, or requests the permission once. barcodeResult checks the text and either launches
 * authorizeDevice on an IO coroutine or shows a dialog. The view model holds flags shared with the
 * dialogs: shouldRequestPermission and scanAllowed stop repeat requests, showedRationale keeps the
 * rationale state from before the request, and errorShown lets one dialog show until it is reset.
 * Most steps send a tracking event.
 */
package analytics4

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import delegates.viewBinding
import headers.ImageBinding
import app.fragments.HostFragment as DialogFragmentHost
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.databinding.MimiFragmentConnectdeviceScanCodeBinding
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.eventProperties
import app.experience5.setOnClickDefault

/**
 * Connect device : Scanner code fragment
 *
 * Scans the authorization code of a device with the camera and approves the device with it.
 */
class ConnectDeviceScanFragment : Fragment(R.layout.mimi_fragment_connectdevice_scan_code),
    BarcodeCallback, ScanDialogCallback {

    private val log: Log by Log

    /** This code format is expected */
    private val codePattern = "^[A-Z0-9]{4}-[A-Z0-9]{4}$".toRegex()

    /**
     * The view model is scoped to this fragment through viewModels(). The dialogs reach its flags
     * through this public property.
     */
    val viewModel: RentaNexViewModel by viewModels()

    val binding: MimiFragmentConnectdeviceScanCodeBinding by viewBinding(ScanCodeBinder)

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val closeButton = ImageBinding.bind(binding.root).closeButton
        closeButton.setImageResource(2131232548)
        closeButton.setOnClickDefault(::close)
        // This rearms the request each time the view is created. onResume asks for permission only
        // while this flag is true and scanAllowed is false.
        viewModel.shouldRequestPermission = true
        val model = viewModel
        val flowEvent = DeviceAuthorizeTrackingEvent(
            properties = eventProperties("io.mimi.sdk.authflow", mapOf("flow" to "deviceAuthorization"))
        )
        model.flowStarted.tracker.track(flowEvent, null)
        val shownEvent = DeviceAuthScannerAppearTrackingEvent(properties = eventProperties("io.mimi.sdk.authflow", emptyMap()))
        model.scanScreenShown.tracker.track(shownEvent, null)
    }

    override fun onResume() {
        super.onResume()

        // Start the scanner right away if the camera permission is already granted
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        ) {
            val event = DeviceAuthCameraScanningStartTrackingEvent(properties = eventProperties("io.mimi.sdk.authflow", emptyMap()))
            viewModel.scanStarted.tracker.track(event, event.finishEventName)
            // decodeSingle delivers one result to barcodeResult and then stops decoding. Every
            // later scan must be started again, as dismissDialog does.
            binding.barcodeScanner.let { it.barcodeView.resume(); it.decodeSingle(this) }
        } else {
            // The flags are flipped as soon as a request is made. Later resumes, including the one
            // after the system prompt closes, therefore do not request again.
            if (viewModel.shouldRequestPermission && !viewModel.scanAllowed) {
                // Set the state to "asking"
                viewModel.shouldRequestPermission = false
                viewModel.scanAllowed = true

                // Ask the user for permission
                viewModel.showedRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.CAMERA
                )
                // Request code 1 is the one onRequestPermissionsResult handles. There,
                // showedRationale (read just above) is compared with the rationale state after the
                // answer to choose between the error dialog and closing the flow.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeScanner.let { it.barcodeView.pause() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1) {
            // An empty result, as when the request is interrupted, is ignored. scanAllowed stays
            // true, so onResume does not ask again.
            if (grantResults.isNotEmpty()) {
                // Check the incoming permission result that should just be about the camera
                if (permissions.firstOrNull() == Manifest.permission.CAMERA &&
                    grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
                ) {
                    // Success, we have access
                    viewModel.scanAllowed = false
                    viewModel.cameraPermission.send(true)

                    // Start the scanner
                    val event = DeviceAuthCameraScanningStartTrackingEvent(properties = eventProperties("io.mimi.sdk.authflow", emptyMap()))
                    viewModel.scanStarted.tracker.track(event, event.finishEventName)
                    binding.barcodeScanner.let { it.barcodeView.resume(); it.decodeSingle(this) }
                    return
                }
                // The permission was not granted
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), Manifest.permission.CAMERA)
                    && !viewModel.showedRationale) {

                    // The system no longer shows the permission prompt, explain it in a dialog
                    viewModel.scanAllowed = false
                    val event = DeviceAuthCameraPermissionFailureTrackingEvent(properties = eventProperties("io.mimi.sdk.authflow", emptyMap()))
                    viewModel.permissionDenied.tracker.track(event, null)
                    // showDialog opens ErrorDialogFragment only if no dialog is marked as shown.
                    // Cancelling that dialog closes the whole flow.
                    showDialog(ErrorDialogFragment::class.java)
                } else {
                    // The user denied the permission, close the whole connect device dialog
                    viewModel.scanAllowed = false
                    viewModel.cameraPermission.send(false)
                    dismissParent()
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun barcodeResult(result: BarcodeResult) {
        // The device vibrates for 200 ms on every decoded code, valid or not, before validation
        // runs.
        @Suppress("DEPRECATION")
        (requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            .vibrate(200)
        val scannedEvent = DeviceAuthScanningFinishTrackingEvent(properties = eventProperties("io.mimi.sdk.authflow", emptyMap()))
        viewModel.codeScanned.tracker.track(scannedEvent, null)

        // Got something the scanner picked up
        val codeText: String = result.text

        // Validate the scan string
        if (codePattern.matches(codeText)) {
            // Valid code, try to authorize
            lifecycleScope.launch(Dispatchers.IO) {
                // This runs on Dispatchers.IO. authorizeDevice switches back to Main itself before
                // it touches the fragment.
                authorizeDevice(codeText, this@ConnectDeviceScanFragment)
            }
            val successEvent = DeviceAuthAttemptEvent(properties = eventProperties("io.mimi.sdk.authflow", emptyMap()))
            viewModel.validCode.tracker.track(successEvent, null)
        } else {
            // Invalid code scanned
            Log.write(log.tag, 3, "Invalid scan result: $codeText", null)
            // Decoding stays stopped after decodeSingle until something starts it again, so an
            // invalid scan waits on the dialog.
            showDialog(ExplanationFragmentHost::class.java)
            val invalidEvent = DeviceAuthScanningFailureTrackingEvent(properties = eventProperties("io.mimi.sdk.authflow", emptyMap()))
            viewModel.invalidCode.tracker.track(invalidEvent, null)
        }
    }

    fun showDialog(dialog: Class<*>) {
        if (!viewModel.errorShown) {
            // The class must be a DialogFragment with a public no-argument constructor; otherwise
            // newInstance or the cast throws.
            val dify = dialog.newInstance() as DialogFragment
            dify.show(childFragmentManager, "error_dialog")
            // Once set, this flag blocks further dialogs until it is reset, for example by
            // dismissDialog or by ErrorDialogFragment's onCancel.
            viewModel.errorShown = true
        }
    }

    /**
     * This is called by close, by the permission-denied path, by ErrorDialogFragment's cancel and
     * by the delayed dismiss after approval.
     */
    fun dismissParent() {
        // Close the whole connect device dialog
        (parentFragment as DialogFragmentHost).dismissAllowingStateLoss()
    }

    private fun close() {
        dismissParent()
    }
}
