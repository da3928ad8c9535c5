/*
 * Builds a user message from a voice command's text and adds it, after withFreshUuid from the
 * refresher, to the holder's repository; DataHandler2 sources add nothing.
 */
package stt.session

import app.assistant3.LunaMessage
import app.assistant3.MessageSource
import app.dispatch.ExperienceConfigApi
import app.message.MessageUuidRefresher
import app.scope.RestartingScope
import stt.session.SttMessageRepositories as SheetState
import app.voice4.DataHandler2
import app.voice4.VoiceCommandSource
import app.voice4.VoiceStateSource
import java.time.LocalDateTime

internal class SendUserMessage(private val sttRepositoryHolder: SheetState, private val messageFactory: RestartingScope) {

	suspend operator fun invoke(voiceStateSource: VoiceStateSource) {
		when (voiceStateSource) {
			is VoiceCommandSource -> {
				// The holder's secondary must be an ExperienceConfigApi and its tertiary a
				// MessageUuidRefresher, or these casts throw ClassCastException.
				val repo = sttRepositoryHolder.secondary as ExperienceConfigApi
				val userMessageClean = sttRepositoryHolder.tertiary as MessageUuidRefresher
				val userMessage = LunaMessage(voiceStateSource.text, MessageSource.USER, LocalDateTime.now(), "", false)

				repo.addMessage(userMessageClean.withFreshUuid(userMessage))
			}
			// This source carries nothing to send.
			is DataHandler2 -> Unit
		}
	}
}
