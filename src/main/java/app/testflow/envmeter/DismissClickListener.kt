/*
 * Dialog button listener used by EnvironmentMeterAction, with kind 0 for the loud dialog and kind
 * 1 for the moderate one; every kind reports the loudness rating on click.
 */
package app.testflow.envmeter

import android.content.DialogInterface

internal class DismissClickListener(
    private val fragment: MicrophonePermissionStep,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> fragment.reportLoudnessRating()
            else -> fragment.reportLoudnessRating()
        }
    }
}
