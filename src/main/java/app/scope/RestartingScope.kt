package app.scope

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope that the speech-to-text session hands its message steps
 * (stt.session.SendUserMessage's messageFactory); a plain [CoroutineScope].
 */
typealias RestartingScope = CoroutineScope
