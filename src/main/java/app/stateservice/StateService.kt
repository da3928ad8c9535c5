package app.stateservice

import kotlinx.coroutines.flow.Flow

/**
 * A device service that reports its state. The audio app's model looks it up among the connected
 * device's services and observes [state] while the app is on; when no device registered one,
 * nothing is observed.
 */
interface StateService {
    fun state(): Flow<Any?>
}
