/*
 * Provides a PlaybackController through the read-only streamingPlaybackManager property and
 * nothing else.
 */
package app.streaming3

import app.streaming2.PlaybackController

class StreamingPlaybackProvider(val streamingPlaybackManager: PlaybackController)
