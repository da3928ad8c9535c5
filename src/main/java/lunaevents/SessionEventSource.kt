package lunaevents

import app.audio8.SessionId
import app.message.MessageUuidRefresher

/** Gives the session's messages fresh ids from the session id source (the container's own form, kind kept). */
fun SessionEventSource(sessionIds: SessionId, kind: Int): MessageUuidRefresher =
    MessageUuidRefresher(sessionIds, kind)
