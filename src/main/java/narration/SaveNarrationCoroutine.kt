package narration

import app.assistant3.VoiceResult
import app.dispatch3.Dispatcher
import app.holders.SessionHolder
import ks.ClickedDispatcher as ClickDispatcher

suspend fun saveNarration(dispatcher: Dispatcher, clickDispatcher: ClickDispatcher, result: VoiceResult) {
    // Throws ClassCastException unless secondary is a SessionHolder.
    val sessionHolder = dispatcher.secondary as SessionHolder
    sessionHolder.session.save(result, clickDispatcher)
}
