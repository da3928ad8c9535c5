package app.interruption

import testflow.events.TestEventName
import io.mimi.sdk.testflow.shared.InterruptionDialogManager

/**
 * eventType is read on every call, not just at construction.
 */
internal class InterruptionHandler(
    private val target: InterruptionDialogManager,
    private val eventType: Int
) : Function1<TestEventName, Unit> {

    /**
     * Handles a [TestEventName] event by invoking the appropriate use case.
     *
     * If [eventType] is 0, it triggers the interruption start tracking use case.
     * Otherwise, it triggers the interruption finish tracking use case.
     *
     * @param trackEvent The event to be tracked.
    **/
    override fun invoke(trackEvent: TestEventName) {
        // Any nonzero eventType, not only 1, goes to the finish tracking use case.
        when (this.eventType) {
            0 -> this.target.trackTestInterruptionStartUseCase.report(trackEvent)
            else -> this.target.trackTestInterruptionFinishUseCase.report(trackEvent)
        }
    }
}
