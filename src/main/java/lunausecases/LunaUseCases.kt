package lunausecases

import app.audio.flow.LunaCloudDependencies
import app.audio.flow.LunaErrorNotifier
import app.audio.flow.StopLunaSessionUseCase
import app.holders.CloudFunctionHandler
import app.holders.LunaCloudRepository
import app.luna2.LunaStateRepository
import com.rentenia.feature.luna.domain.dto.CloudMessage

/*
 * The Luna module's use cases, built from the container's pieces under the names the audio app's
 * setup calls. The kind number only tells the module's positions apart: each position gets its own
 * instance over the same repository.
 */

/** A session use case over the cloud session repository (stops the session, reads its client). */
fun AudioUseCase(client: LunaCloudRepository, kind: Int): StopLunaSessionUseCase =
    StopLunaSessionUseCase(client)

/** A use case over the Luna state repository (publishes errors and states, reads the state). */
fun ConnectionUseCase(repository: LunaStateRepository, kind: Int): LunaErrorNotifier =
    LunaErrorNotifier(repository)

/** The cloud session repository together with the runner of the cloud's functions. */
fun PluginUseCase(client: LunaCloudRepository, functions: CloudFunctionHandler): LunaCloudDependencies =
    LunaCloudDependencies(client, functions)

/** Runs a function the cloud assistant asks for through the registry of the app's functions. */
class ToolUseCase(val registry: CloudFunctionHandler) {
    suspend operator fun invoke(function: CloudMessage.Function) = registry.handleCloudFunction(function)
}
