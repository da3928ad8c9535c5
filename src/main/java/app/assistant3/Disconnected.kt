/*
 * A LunaState for disconnection, with a reason that may be null.
 */
package app.assistant3

import app.errors.VoiceError

data class Disconnected(val reason: VoiceError?) : LunaState
