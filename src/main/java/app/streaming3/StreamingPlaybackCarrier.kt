/*
 * Carries one PlaybackController in a read-only streamingPlaybackManager property and nothing
 * else.
 */
package app.streaming3

import app.streaming2.PlaybackController

class StreamingPlaybackCarrier(val streamingPlaybackManager: PlaybackController)
