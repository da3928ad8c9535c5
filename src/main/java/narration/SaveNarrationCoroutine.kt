/*
 * Plays a cloud voice result through the session that the dispatcher holds.
 */
package narration

import app.assistant3.CloudVoice as VoiceResult
import app.dispatch3.Dispatcher
import app.holders.SessionHolder
import app.audio8.PlaybackFinishedCallback as ClickDispatcher

suspend fun saveNarration(dispatcher: Dispatcher, clickDispatcher: ClickDispatcher, result: VoiceResult) {
    // The cast throws if the dispatcher's secondary is not a SessionHolder.
    val sessionHolder = dispatcher.secondary as SessionHolder
    sessionHolder.session.playCloudVoice(result, clickDispatcher)
}
