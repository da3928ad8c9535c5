package assistant

import coroutines.CoroutineDispatchers
import data.holder.DataSourceProvider
import data.holder.ObserveAssistantEventsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class AssistantCoordinator(val coroutineDispatchers: CoroutineDispatchers,
                           val observeEventsUseCase: ObserveAssistantEventsUseCase,
                           val invokeAssistantUseCase: DataSourceProvider)
  : CoroutineScope {
  /**
   * This job is not part of coroutineContext, so cancelling it does not cancel coroutines launched
   * from this scope.
   */
  val scope = SupervisorJob()
  // Every access creates a new job
  override val coroutineContext: CoroutineContext
    get() = SupervisorJob()
}
