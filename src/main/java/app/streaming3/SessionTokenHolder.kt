/*
 * Wraps a SessionTokenManager in one read-only property and adds nothing else.
 */
package app.streaming3

import app.streaming2.SessionTokenManager

class SessionTokenHolder(val sessionTokenManager: SessionTokenManager)
