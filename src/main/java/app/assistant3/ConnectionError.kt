@file:JvmName("ConnectionErrors")

package app.assistant3

import app.errors.VoiceError

/**
 * The error a session ends with when the phone loses its network: the same error as
 * [NetworkConnectionIssues] (code InternetDropped).
 */
@JvmField
val ConnectionError: VoiceError = NetworkConnectionIssues.INSTANCE
