/*
 * Wraps a PlaybackController as streamingPlaybackManager and adds no behaviour.
 */
package app.streaming3

import app.streaming2.PlaybackController

class StreamingPlaybackBox(val streamingPlaybackManager: PlaybackController)
