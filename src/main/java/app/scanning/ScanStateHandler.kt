package app.scanning

import android.widget.Toast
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
                // The value is ignored, but it must be a Boolean or the cast throws.
                obj as Boolean
                fragment.scanViewModel.m()
            }

            1 ->
            {
                // Any ScanState not listed throws NoWhenBranchMatchedException; ScanIdle does
                // nothing.
                when (obj as ScanState)
                {
                    is BifrostState ->
                    {
                        fragment.pairViewModel.e()
                    }

                    is ScannedDevices ->
                    {
                        fragment.pairViewModel.e()
                    }

                    is Welcome ->
                    {
                        rx.d_2.H(fragment, W3.a_2(2131363112))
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
                        Vi.a_2.b.a("Scan | On device connected!")
                        rx.d_2.H(fragment, W3.a_2(2131363106))
                    }

                    is ConnectionLost ->
                    {
                        // pairViewModel.l() runs before navigating away.
                        fragment.pairViewModel.l()
                        rx.d_2.H(fragment, W3.a_2(2131363100))
                    }

                    is TextColor ->
                    {
                        Mw.C_2.A(fragment, null, null, HeadphoneCheckFragment(fragment, null), 3)
                    }

                    is DeviceSetupRequested ->
                    {
                        rx.d_2.H(fragment, MenuCommandSignature(true))
                    }

                    is PartnerAppUnsupported ->
                    {
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached to a context.
                        Toast.makeText(fragment.requireContext(), "Partner app for device not yet supported", Toast.LENGTH_SHORT).show()
                    }

                    is ConnectionRequired ->
                    {
                        rx.d_2.H(fragment, W3.a_2(2131363114))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else ->
            {
                // Navigates only when the value is false; true does nothing.
                if (!(obj as Boolean))
                {
                    rx.d_2.H(fragment, W3.a_2(2131363102))
                }
            }
        }
    }
}
