/*
 * Type 0 moves the troubleshoot seek bar to position and returns Unit; any other type builds a
 * SubmissionRequest wrapping a YearOfBirthSubmission made from target and position.
 */
package app.interruption

import app.device.session.DeviceWorker
import app.auth3.YearOfBirthSubmission
import app.ui.shapes.VolumeTroubleshootBinding

internal class SetupAction(
    private val target: Any,
    private val position: Int,
    private val framgent: Int
) : Function0<Any> {

    override fun invoke(): Any {
        // The target must match the type, a VolumeTroubleshootBinding for 0 and a DeviceWorker
        // otherwise, or the cast throws.
        return when(this.framgent) {
            0 ->  {
                (this.target as VolumeTroubleshootBinding).volumeSeekBar.setVolumeProgress(
                    this.position
                )
                Unit
            }

            else -> {
                SubmissionRequest(
                    YearOfBirthSubmission(
                        target as DeviceWorker,
                        position,
                        null
                    ),
                    ForwardingTimeline,
                    target.tertiary
                )
            }
        }
    }
}
