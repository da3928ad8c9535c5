package stt.session

import android.content.Context
import app.holders.PlayerHolder

/**
 * A speech-to-text session of the voice assistant, built by the voice service container
 * (voice2.ServiceFactory kind 1) from the on-device speech-to-text repository and the app context.
 */
class SttSession(
    val onClientSttRepository: PlayerHolder,
    val context: Context,
)
