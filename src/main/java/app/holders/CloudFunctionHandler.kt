package app.holders

import com.rentenia.feature.luna.domain.dto.CloudMessage

/**
 * Runs the functions the cloud assistant asks for (EQ, ANC, media, volume); implemented by
 * app.luna2.LunaCloudFunctionHandler.
 */
interface CloudFunctionHandler {
    suspend fun handleCloudFunction(function: CloudMessage.Function)
}

/** The same handler under the name the audio-flow use cases import. */
typealias LunaCloudFunctionsRepository = CloudFunctionHandler
