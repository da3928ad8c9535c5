package app.dispatch3

import agents.AgentsRepository
import android.content.ClipData
import app.assistant3.LunaMessage
import app.clipboard.ClipboardContext

/**
 * Copies an agent's answer to the clipboard when the current agent's auto-copy setting is on. This
 * is the role that app.continuation2.TargetContinuation (the frame of copyTextToClipboard, which
 * keeps the message across its one suspension) names under the TaggedDelegate holder, in a class
 * of its own; LunaMessageCoroutine asks for the same step for each completed answer.
 */
class MessageClipboardCopier(
    private val agentsRepository: AgentsRepository,
    private val clipboard: ClipboardContext,
) {

    suspend fun copyTextToClipboard(message: LunaMessage) {
        val agentInfo = agentsRepository.getCurrentAgentInfo() ?: return
        if (agentInfo.settings.autoCopy.enabled) {
            clipboard.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, message.text))
        }
    }
}
