package app.assistant3

import app.constants.PlayerBase

/**
 * Reason is nullable, so consumers must handle a disconnect with no reason.
 */
data class Disconnected(val reason: PlayerBase?) : LunaState
