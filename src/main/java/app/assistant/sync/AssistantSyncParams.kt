/*
 * Carries the core device handle and coroutine dispatchers handed to the assistant sync coroutine.
 */
package app.assistant.sync

import app.coroutines.CoroutineDispatchers
import app.di12.AudioModel as RentaNex

class AssistantSyncParams(
    val appKitCore: RentaNex,
    val coroutineDispatchers: CoroutineDispatchers,
)
