/*
 * Handles one incoming message for the audio model: it records whether the user has spoken,
 * forwards messages written by LUNA as events carrying their content and uuid, and then appends
 * every message to the conversation history.
 */
package app.luna.audio

import audio.AudioModel

import app.assistant3.LunaMessage as Message
import app.assistant3.MessageSource as MessageAuthor
import assistant.MessageReceivedEvent
import app.logging.Logger

/**
 * Observes new message added and adds it to the conversation history.
 */
internal class ObserveReceivedMessages {

    suspend operator fun AudioModel.invoke(
        message: Message,
    ) {
        Logger.d("LNA | AudioModel | observeReceivedMessagesUseCase | $message")

        if (message.messageAuthor == MessageAuthor.USER) {
            // Nothing here clears this flag. ObserveTouchControlActions reads it to decide how a
            // touch stops the session.
            hasUserMessage = true
            Logger.w("LNA | AudioModel | hasAtLeastOneUserMessage true")
        }

        if (message.messageAuthor == MessageAuthor.LUNA) {
            val event = MessageReceivedEvent(message.content, message.messageUuid)
            sendLunaEventUseCase.repository.eventSender.send(event)
        }

        conversationHistory.add(message)
    }
}
