package narration

import android.content.Context
import app.holders.ConnectionHolder

/**
 * The voice assistant's narration controller, built by the voice service container
 * (voice2.ServiceFactory kind 2) from the app context and the narration repository.
 */
class NarrationController(
    val context: Context,
    val narrationRepository: ConnectionHolder,
)
