/*
 * Shows the explanation screen before scanning. onViewCreated sets up the shared header with a
 * close button, hidden logo and subtitle, and a centred title. The continue button replaces this
 * fragment with the scan fragment, and close dismisses the parent host dialog.
 */
package analytics4

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import delegates.viewBinding
import headers.ContentBinding2
import headers.ImageBinding
import app.fragments.HostFragment as DialogFragmentHost
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.databinding.MimiFragmentConnectdeviceExplanationBinding
import app.experience5.setOnClickDefault

/**
 * Connect device explanation fragment
 *
 * Explains the device connection before the code gets scanned.
 */
class ConnectDeviceExplanationFragment : Fragment(R.layout.mimi_fragment_connectdevice_explanation) {
    /**
     * ExplanationBinder creates this binding and throws if the root lacks one of the views it
     * requires.
     */
    private val binding: MimiFragmentConnectdeviceExplanationBinding by viewBinding(ExplanationBinder)

    companion object {}

    override fun onViewCreated(view: View, bundle: Bundle?) {
        ContentBinding2.bind(
            binding.root)
            .apply {
                ImageBinding.bind(toolbar)
                    .apply {
                        closeButton.setImageResource(2131232548)
                        closeButton.setOnClickDefault(::close)
                    }
                logo.visibility = View.GONE
                subtitle.visibility = View.GONE
                (title as TextView).apply {
                    setText(2132018319)
                    gravity = Gravity.CENTER
                }
            }
        binding.continueButton.setOnClickDefault(::continueScan)
    }

    private fun close() {
        (parentFragment as DialogFragmentHost).dismissAllowingStateLoss()
    }

    private fun continueScan() {
        // Replacing the fragment in the container that has this fragment's own id puts the scan
        // fragment where this one was. No back-stack entry is added, so Back does not return here.
        parentFragmentManager.beginTransaction()
            .replace(id, ConnectDeviceScanFragment())
            .commit()
    }
}
