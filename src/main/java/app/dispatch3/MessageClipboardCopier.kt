package app.dispatch3

import agents.AgentsRepository
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ClipData
import androidx.core.app.NotificationCompat
import app.assistant3.LunaMessage
import app.clipboard.ClipboardContext
import com.rentenia.earbuds.R

/**
 * Copies an agent's answer to the clipboard when the current agent's auto-copy setting is on. This
 * is the role that app.continuation2.TargetContinuation (the frame of copyTextToClipboard, which
 * keeps the message across its one suspension) names under the TaggedDelegate holder, in a class
 * of its own; LunaMessageCoroutine asks for the same step for each completed answer. With the
 * agent's response notification on, the answer is also posted as a notification (the feature's
 * notification manager, RentaNexComponent).
 */
class MessageClipboardCopier(
    private val agentsRepository: AgentsRepository,
    private val clipboard: ClipboardContext,
    private val notificationManager: NotificationManager,
) {

    suspend fun copyTextToClipboard(message: LunaMessage) {
        val agentInfo = agentsRepository.getCurrentAgentInfo() ?: return
        if (agentInfo.settings.autoCopy.enabled) {
            clipboard.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, message.text))
        }
    }

    suspend fun notifyResponse(message: LunaMessage) {
        val agentInfo = agentsRepository.getCurrentAgentInfo() ?: return
        if (agentInfo.settings.responseNotification.enabled) {
            val context = clipboard.context
            val channelId = context.getString(R.string.default_channel_id)
            // The app's default channel, as the messaging service creates it before each post.
            notificationManager.createNotificationChannel(NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
            notificationManager.notify(message.turnUuid.hashCode(), NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_small).setContentTitle(agentInfo.label).setContentText(message.text).build())
        }
    }
}
