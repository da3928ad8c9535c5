package app.experiences.model

/**
 * The steps the experiences integrator has reached, published in this order: the purchased
 * experiences set up, prepared, then loaded.
 */
sealed class IntegratorState

object IntegratorInitialized : IntegratorState()

object IntegratorPrepared : IntegratorState()

object IntegratorLoaded : IntegratorState()
