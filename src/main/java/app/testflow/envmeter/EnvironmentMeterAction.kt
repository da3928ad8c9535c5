/*
 * Runs one of four headphone-check actions chosen by kind: kind 0 builds an
 * EnvironmentMeterController for the fragment's activity, kind 1 acts on the current loudness
 * rating, kind 2 finishes the activity and any other kind starts the audio meter. Kind 1 needs
 * microphone permission first and requests RECORD_AUDIO when it is missing. When permission is
 * granted, a quiet rating is reported at once, while loud and moderate ratings raise a
 * non-cancelable dialog.
 */
package app.testflow.envmeter

import android.Manifest
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import io.mimi.hte.AmbientLoudnessRating
import theme2.ThemeSetup

class EnvironmentMeterAction(
    private val fragment: HeadphoneCheckFragment,
    private val kind: Int
) : () -> Any? {

    override operator fun invoke(): Any? = when (kind) {
        // Builds a fresh controller on every call instead of caching one.
        0 -> EnvironmentMeterController(fragment.activity, ThemeSetup(17))
        1 -> {
            val headphoneCheckViewModel = fragment
            when {
                // The rating read here is the one EnvironmentMeterObserver stores on content; with
                // no content it is null, and no dialog or report follows.
                headphoneCheckViewModel.hasRecordAudioPermission() -> {
                    when (headphoneCheckViewModel.content?.loudnessRating) {
                        AmbientLoudnessRating.QUIET -> headphoneCheckViewModel.reportLoudnessRating()
                        else -> {
                            // Loud surroundings cannot be skipped; moderate ones offer a skip button
                            val value =
                                when (headphoneCheckViewModel.content?.loudnessRating) {
                                    // Maps the rating to a number: LOUD (1) and MODERATE (2) each
                                    // get a dialog, while -1 for a missing rating falls through
                                    // with nothing shown.
                                    null -> -1
                                    AmbientLoudnessRating.LOUD -> 1
                                    AmbientLoudnessRating.MODERATE -> 2
                                    AmbientLoudnessRating.QUIET -> 3
                                }
                            val activity = headphoneCheckViewModel.activity
                            if (value == 1) {
                                val materialAlertDialogBuilder =
                                    AlertDialog.Builder(activity, 2132083008).apply {
                                        // Back presses and touches outside do not close the
                                        // dialog, so the user has to pick a button.
                                        setCancelable(false)
                                        setTitle(
                                            context.getString(2132018453)
                                        )
                                        setMessage(
                                            context.getString(2132018452)
                                        )
                                        val negativeClickListener =
                                            ActionClickListener(GainCoroutine(headphoneCheckViewModel, 5), 0)
                                        // Null text hides this button even though the listener is
                                        // still registered.
                                        setNegativeButton(null, negativeClickListener)
                                        setPositiveButton(
                                            2132018451,
                                            DismissClickListener(
                                                headphoneCheckViewModel,
                                                0
                                            )
                                        )
                                    }
                                materialAlertDialogBuilder.show()
                            } else if (value == 2) {
                                val materialAlertDialogBuilder =
                                    AlertDialog.Builder(activity, 2132083008).apply {
                                        setCancelable(false)
                                        setTitle(
                                            context.getString(2132018450)
                                        )
                                        setMessage(
                                            context.getString(2132018449)
                                        )
                                        val negativeText = context.getText(2132018447)
                                        val negativeClickListener =
                                            ActionClickListener(GainCoroutine(headphoneCheckViewModel, 5), 1)
                                        setNegativeButton(negativeText, negativeClickListener)
                                        setPositiveButton(
                                            2132018448,
                                            DismissClickListener(
                                                headphoneCheckViewModel,
                                                1
                                            )
                                        )
                                    }
                                // Only the moderate dialog is kept in progressController; the loud
                                // one is shown but not stored.
                                headphoneCheckViewModel.progressController =
                                    materialAlertDialogBuilder.show()
                            }
                        }
                    }
                }
                else -> {
                    // Stores RECORD_AUDIO and request code 1 on the permission controller, then
                    // asks its fragment for the controller's required permissions; the answer
                    // comes back through the fragment's permission-result callback under code 1.
                    val environmentMeterController = headphoneCheckViewModel.permissionController
                    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                    val requestCode = 1
                    environmentMeterController.permissions = permissions
                    environmentMeterController.requestCode = requestCode
                    val permissionsArray = environmentMeterController.requiredPermissions
                    environmentMeterController.fragment.requestPermissions(permissionsArray, requestCode)
                }
            }
            Unit
        }
        // The cast throws if the fragment is detached, because a null activity cannot be cast to
        // Activity.
        2 -> (fragment.activity as Activity).finish()
        else -> fragment.startAudioMeter()
    }
}
