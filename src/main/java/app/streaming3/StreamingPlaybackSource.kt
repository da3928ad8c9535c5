/*
 * Holds a PlaybackController in streamingPlaybackManager and declares no other members.
 */
package app.streaming3

import app.streaming2.PlaybackController

class StreamingPlaybackSource(val streamingPlaybackManager: PlaybackController)
