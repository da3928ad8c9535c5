package jobs

import kotlinx.coroutines.CoroutineScope

/**
 * Where a hearing-test step launches the work of its state changes (the practice step's feedback
 * rounds: `StepJobLauncher(this, 12)`): the step's own scope, so the work ends with the step.
 *
 * @param kind which of the step's launchers this is.
 */
class StepJobLauncher(scope: CoroutineScope, val kind: Int) : CoroutineScope by scope
