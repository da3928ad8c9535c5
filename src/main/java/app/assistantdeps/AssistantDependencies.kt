package app.assistantdeps

import data.holder.DataSourceHolder
import data.holder.DataSourceProvider
import dispatcherimpl.DefaultCoroutineDispatchers
import dispatchers.CoroutineDispatchers
import flowconfig.SharedFlowHolder

/**
 * What an assistant session runs on (AssistantFeature creates it with kind 12 on init): its
 * dispatchers, the command channel that the shortcut and the feature send to ([commandSender]),
 * the store the coordinator observes those commands in ([eventStore], the same channel), and the
 * store of the events for the assistant sheet ([stateStore]).
 */
class AssistantDependencies(val kind: Int) {

    /** Sends commands (InvokeAssistantEvent, CloseAssistantEvent) into [channel]. */
    class CommandSender(val channel: SharedFlowHolder)

    /** The buffered command channel (kind 1: sends never wait). */
    private val commands = SharedFlowHolder(1)

    val dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers()

    val commandSender: Lazy<CommandSender> = lazy { CommandSender(commands) }

    val eventStore: Lazy<DataSourceHolder> = lazy { DataSourceHolder(commands) }

    val stateStore: Lazy<DataSourceProvider> = lazy { DataSourceProvider(SharedFlowHolder(1)) }
}
