/*
 * Sends an agent context config to the cloud from the coroutine context that the session
 * repository's dispatchers supply.
 */
package app.audio.flow

import app.injection.StoreDependencies
import app.luna2.CloudSyncContext
import com.rentenia.feature.luna.domain.dto.AgentContextConfig
import kotlinx.coroutines.withContext

class SendAgentContextUseCase(
    private val lunaCloudDependencies: LunaCloudDependencies
) {

    suspend operator fun invoke(agentConfig: AgentContextConfig){
        // Both casts throw ClassCastException for any other implementation.
        val dataSource = lunaCloudDependencies.lunaCloudRepository as CloudSyncContext

        withContext((dataSource.dispatchers as StoreDependencies).coroutine) {
            dataSource.sendAgentConfig(agentConfig)
        }

    }

}
