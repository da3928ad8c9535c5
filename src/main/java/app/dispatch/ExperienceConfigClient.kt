package app.dispatch

import kotlinx.coroutines.flow.StateFlow

/**
 * The chat-message writer a send use case gets: a client of the shared message store
 * [dataSource], so that messages it adds land in (and are read from) that one store.
 */
class ExperienceConfigClient(
    val dataSource: ExperienceConfigApi,
) : ExperienceConfigApi(dataSource, dataSource.kind) {

    override val messages: StateFlow<List<Any>> get() = dataSource.messages

    override fun addMessage(message: Any) = dataSource.addMessage(message)
}
