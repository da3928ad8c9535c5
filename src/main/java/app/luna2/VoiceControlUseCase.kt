/*
 * Wraps an EventBufferHolder as voiceControlDataSource and declares no methods of its own.
 */
package app.luna2

import app.audio8.EventBufferHolder
import dispatchers.CoroutineDispatchers

class VoiceControlUseCase
constructor(
   coroutineDispatchers: CoroutineDispatchers,
   val voiceControlDataSource: EventBufferHolder
)
