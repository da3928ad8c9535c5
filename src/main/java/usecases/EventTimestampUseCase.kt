package usecases

import refs.ClockRef

/**
 * Stamps the kit's events with the time they happen, read from the kit container's [clock]
 * (app.provider3.ServiceFactory kind 1 builds it over the container's clock slot).
 */
class EventTimestampUseCase(private val clock: ClockRef) {

    /** The current time in milliseconds, the stamp for an event that happens now. */
    operator fun invoke(): Long = clock.now()
}
