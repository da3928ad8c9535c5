/*
 * Wraps one PlaybackController in streamingPlaybackManager and adds no logic.
 */
package app.streaming3

import app.streaming2.PlaybackController

class StreamingPlaybackWrapper(val streamingPlaybackManager: PlaybackController)
