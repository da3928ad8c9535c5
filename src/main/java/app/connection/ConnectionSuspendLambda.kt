package app.connection

import kotlinx.coroutines.CoroutineScope as y_2
import com.rentenia.earbuds.domain.useCases.connection.ConnectionStatusProvider

/**
 * This wraps one suspending read of the battery status from the use case's status source.
 */
class ConnectionSuspendLambda(val useCase: ConnectionStatusProvider) {

    // invoke() is marked as a suspend function
    suspend operator fun invoke(scope: y_2): Any? {
        return useCase.statusSource.getBatteryStatus()
    }
}
