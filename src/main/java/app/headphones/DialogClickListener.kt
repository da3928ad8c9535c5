/*
 * Dialog button handler for HeadphoneSetupPresenter. Action 0 dismisses the dialog and calls
 * selectAndCalibrate(true). Any other action reports HEADPHONE_LOAD_FAILURE, dismisses the dialog
 * and finishes the host activity.
 */
package app.headphones

import android.content.DialogInterface
import testflow.events.TestEventName

class DialogClickListener(

    private val fragment: HeadphoneSetupPresenter,

    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        when (action) {
            0 -> {
                dialog!!.dismiss()
                fragment.selectAndCalibrate(true)
            }

            else -> {
                // The failure is reported before the dialog closes and the activity finishes.
                fragment.interruptionStore.report(
                    TestEventName.HEADPHONE_LOAD_FAILURE
                )
                dialog!!.dismiss()
                fragment.view.requireActivity().finish()
            }
        }
    }
}
