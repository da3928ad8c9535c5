package connection

import com.galvozo.devicemanager.DefaultDeviceCommManager
import com.galvozo.devicemanager.cmd.Request
import kotlinx.coroutines.flow.Flow

/**
 * Command access to a connected earbud through its device communication manager: fire-and-forget
 * requests, requests awaited for their response, and the value flow of a device command.
 */
interface EarbudsRepository {
    val deviceCommManager: DefaultDeviceCommManager

    fun sendRequest(request: Request)

    suspend fun sendAndAwait(request: Request): Any

    suspend fun <T> findFlow(command: Byte): Flow<T>
}
