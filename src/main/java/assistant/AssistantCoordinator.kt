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

  /** The dispatchers AssistantFeature collects the session's flows on. */
  val dispatchers: CoroutineDispatchers get() = coroutineDispatchers

  /** The session's job, cancelled when the feature is released. */
  val job get() = scope

  /** The store of the session's commands; its source's events are what AssistantFeature collects. */
  val eventRepository: ObserveAssistantEventsUseCase get() = observeEventsUseCase
}

/** The channel behind an event store. */
val ObserveAssistantEventsUseCase.source: flowconfig.SharedFlowHolder get() = dataSource

/** The events sent through a channel. */
val flowconfig.SharedFlowHolder.events: kotlinx.coroutines.flow.MutableSharedFlow<Any>
  @Suppress("UNCHECKED_CAST") get() = flow as kotlinx.coroutines.flow.MutableSharedFlow<Any>
