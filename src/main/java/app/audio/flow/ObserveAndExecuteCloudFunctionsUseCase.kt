/*
 * Logs each function message received from the cloud, then hands it to the cloud-function
 * repository.
 */
package app.audio.flow

import com.rentenia.feature.luna.domain.dto.CloudMessage
import app.core2.Logger

class ObserveAndExecuteCloudFunctionsUseCase(
    private val dependencies: LunaCloudDependencies,
) {

    suspend operator fun invoke(cloudFunction: CloudMessage.Function){
        Logger.debug("LNA | ObserveAndExecuteReceivedCloudFunctionsUseCase | $cloudFunction")
        try{
            // An Exception thrown by the handler is logged with its cause and not rethrown, so the
            // caller carries on with the next message.
            dependencies.lunaCloudFunctionsRepository.handleCloudFunction(cloudFunction)
        }catch (e: Exception){
            Logger.errorWithCause(
                message = "LNA | ObserveAndExecuteReceivedCloudFunctionsUseCase | Error executing Cloud Function ${cloudFunction.name}: ${e.message}",
                cause = e
            )
        }
    }

}
