/*
 * Turns each connectivity change into a Luna state update and then broadcasts it as a
 * NetworkStateEvent. Going offline always sets Disconnected(ConnectionError). Coming back online
 * only clears the error, and only when the state is Disconnected. For example, offline gives
 * Disconnected(ConnectionError), and online again gives Disconnected(null).
 */
package app.welnoza

import norratro.NetworkStateEvent
import app.assistant3.ConnectionError
import app.assistant3.Disconnected
import app.assistant3.LunaState
import app.logging.Logger2
import kotlinx.coroutines.flow.collectLatest

public suspend fun RentaNexViewModel.observeNetwork() {
        // collectLatest cancels handling of an earlier connectivity value that has not finished
        // when a newer one arrives.
        connectivityObserver.connectionState.collectLatest { isConnected ->
            val useCase = notifyNetworkStateChangedUseCase
            val lunaStateRepository = useCase.lunaComponentHolder.component().lunaStateRepository()
            val logger = Logger2.instance
            logger.info("LNA | LunaStateRepository |  notifyNetworkStateChanged: connected = $isConnected")
            val state = lunaStateRepository.state
            var value: LunaState = state.value
            // On reconnect, any state other than Disconnected, such as an active one, is written
            // back unchanged.
            if (isConnected) {
                if (value is Disconnected) {
                    logger.info("LNA | LunaStateRepository |  Network reconnected, clearing Luna state to Disconnected without error")
                    value = Disconnected(null)
                } else {
                    logger.info("LNA | LunaStateRepository |  Network reconnected, but Luna was not in Disconnected state, keeping current state: $value")
                }
            } else {
                logger.info("LNA | LunaStateRepository |  Network disconnected, setting Luna state to Disconnected with ConnectionError")
                value = Disconnected(ConnectionError)
            }
            // This write happens before the event bus is notified, so listeners of
            // NetworkStateEvent see the updated state.
            state.value = value
            useCase.eventBus.send(NetworkStateEvent(isConnected))
        }
    }
