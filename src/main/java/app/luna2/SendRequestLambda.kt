/*
 * Wraps a text message in CloudMessage.Request with a null second argument and hands it to the
 * data source's sendMessage2.
 */
package app.luna2

import com.rentenia.feature.luna.domain.dto.CloudMessage
import kotlinx.coroutines.CoroutineScope

internal class SendRequestLambda(
    private val dependencies: CloudSyncContext,
    private val message: String
) {
    suspend fun invoke(scope: CoroutineScope) {
        val request = CloudMessage.Request(message, null)
        dependencies.dataSource.sendMessage2(request)
    }
}
