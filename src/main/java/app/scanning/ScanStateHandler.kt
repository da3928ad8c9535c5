/*
 * Reacts to events and state emitted for ScanningFragment, with mode choosing which kind of event
 * one instance handles. Mode 0 starts a scan, mode 1 handles ScanState values, mode 2 handles
 * connection outcomes typed as SheetViewModel, and any other mode navigates away when given false.
 * Navigation goes through safeNavigate on the fragment. An unlisted subtype in either state branch
 * throws NoWhenBranchMatchedException.
 */
package app.scanning

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.logging.Logger2
import app.util4.safeNavigate
import kotlinx.coroutines.launch
import com.rentenia.earbuds.presentation.scanning.scanning.ScanningFragment

class ScanStateHandler(
    val fragment: ScanningFragment,
    val mode: Int
                              ) : (Any?) -> Unit
{
    override fun invoke(obj: Any?)
    {
        when (mode)
        {
            0 ->
            {
                obj as Boolean
                // Mode 0 ignores the Boolean's value; the cast only rejects other types.
                fragment.scanViewModel.startScan()
            }

            1 ->
            {
                when (obj as ScanState)
                {
                    is BifrostState ->
                    {
                        // BifrostState and ScannedDevices both reset pairViewModel; a Welcome
                        // state navigates, and ScanIdle is compared by equality and does nothing.
                        fragment.pairViewModel.reset()
                    }

                    is ScannedDevices ->
                    {
                        fragment.pairViewModel.reset()
                    }

                    is Welcome ->
                    {
                        fragment.safeNavigate(ActionOnlyNavDirections(2131363112))
                    }

                    ScanIdle ->
                    {
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 ->
            {
                when (obj as SheetViewModel)
                {
                    is LineSplitState ->
                    {
                        Logger2.debug("Scan | On device connected!")
                        fragment.safeNavigate(ActionOnlyNavDirections(2131363106))
                    }

                    is ConnectionLost ->
                    {
                        fragment.pairViewModel.reset()
                        fragment.safeNavigate(ActionOnlyNavDirections(2131363100))
                    }

                    is TextColor ->
                    {
                        // The launched coroutine belongs to the fragment's lifecycleScope, so it
                        // is cancelled when that lifecycle is destroyed.
                        fragment.lifecycleScope.launch(block = HeadphoneCheckFragment(fragment, null))
                    }

                    is DeviceSetupRequested ->
                    {
                        fragment.safeNavigate(MenuCommandSignature(true))
                    }

                    is PartnerAppUnsupported ->
                    {
                        // This shows a short toast and does not navigate.
                        Toast.makeText(fragment.requireContext(), "Partner app for device not yet supported", Toast.LENGTH_SHORT).show()
                    }

                    is ConnectionRequired ->
                    {
                        fragment.safeNavigate(ActionOnlyNavDirections(2131363114))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else ->
            {
                // Only false navigates; true does nothing.
                if (!(obj as Boolean))
                {
                    fragment.safeNavigate(ActionOnlyNavDirections(2131363102))
                }
            }
        }
    }
}
