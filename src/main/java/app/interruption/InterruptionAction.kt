package app.interruption

import app.di.VolumeInterruptionDialogs
import testflow.events.TestEventName

/**
 * Either asks for confirmation before running [event], or runs it and
 * reports an audio availability interruption.
 *
 * @param event The action to run.
**/
internal class InterruptionAction private constructor(
    private val event: () -> Unit,
    private val target: VolumeInterruptionDialogs,
    private val dialogType: Int
) : Function0<Unit> {

    /**
     * Target first means the event waits for confirmation.
     */
    constructor(target: VolumeInterruptionDialogs, event: () -> Unit) : this(event, target, 0)

    /**
     * Event first runs it at once, then reports an audio availability interruption if a listener
     * is set.
     */
    constructor(event: () -> Unit, target: VolumeInterruptionDialogs) : this(event, target, 1)

    override fun invoke() {
        when(this.dialogType) {
            0 -> {
                this.target.showConfirmation(
                    this.event,
                    TestEventName.AUDIO_AVAILABILITY_INTERRUPTION
                )
            }

            else -> {event()
                this.target.onInterruption?.invoke(TestEventName.AUDIO_AVAILABILITY_INTERRUPTION)
            }
        }
    }
}
