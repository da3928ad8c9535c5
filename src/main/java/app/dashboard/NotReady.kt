package app.dashboard

/**
 * What StateFilterCoroutine emits instead of the dashboard state when the state is not [Idle] or
 * no device is available: the ready state filtered out.
 */
object NotReady
