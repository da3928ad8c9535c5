package agent.state

import app.assistant3.MessageSource
import app.database2.DialogueDao
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first

/** Counts the messages of an agent that the user has not read yet, from the dialogue store [dao]. */
class UnreadCounter(private val dao: DialogueDao) {

    /** How many messages the agent [agentId] (LUNA) sent after [after], the time they were last read. */
    suspend fun countUnreadAfter(agentId: String, after: LocalDateTime): Int =
        dao.observeMessages(agentId).first().count {
            it.dialogueMessage.sender == MessageSource.LUNA && it.dialogueMessage.sentAt.isAfter(after)
        }
}
