/*
 * Holds one random UUID string as a replaceable, process-wide session id.
 */
package app.audio8

import java.util.UUID

object SessionId {
    var sessionId: String = UUID.randomUUID().toString()
}
