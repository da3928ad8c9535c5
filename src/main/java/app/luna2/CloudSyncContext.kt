package app.luna2

import android.content.Context
import app.audio8.AgentConfigHolder
import app.audio8.CloudMessageSender
import app.galvozo.DataHandler2
import dispatchers.CoroutineDispatchers
import app.luna.domain.LunaRepository

/**
 * Dependencies for the luna2 send lambdas; only statusProvider may be null.
 */
class CloudSyncContext(
    val dispatchers: CoroutineDispatchers,
    val dataSource: CloudMessageSender,
    val appContext: Context,
    val statusProvider: DataHandler2?,
    val inputTypeStateDataSource: AgentConfigHolder
) : LunaRepository
