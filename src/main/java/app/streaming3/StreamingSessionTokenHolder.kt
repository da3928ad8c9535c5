/*
 * Holds a SessionTokenManager as streamingSessionTokenManager and adds nothing else.
 */
package app.streaming3

import app.streaming2.SessionTokenManager

class StreamingSessionTokenHolder(val streamingSessionTokenManager: SessionTokenManager)
