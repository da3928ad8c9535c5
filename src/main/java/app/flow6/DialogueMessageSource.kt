/*
 * Turns the DAO's per-agent stream of rows into a stream of lists of their dialogueMessage values.
 */
package app.flow6

import app.database2.DialogueDao
import kotlinx.coroutines.flow.map

class DialogueMessageSource(
  private val dialogueMessagesDao: DialogueDao
) {

  fun observeMessages(agentId: String) =
      dialogueMessagesDao.observeMessages(agentId).map { messages -> messages.map { it.dialogueMessage } }
}
