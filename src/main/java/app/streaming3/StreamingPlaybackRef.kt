/*
 * Keeps one PlaybackController reference as streamingPlaybackManager and adds no behaviour.
 */
package app.streaming3

import app.streaming2.PlaybackController

class StreamingPlaybackRef(val streamingPlaybackManager: PlaybackController)
