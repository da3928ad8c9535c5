/*
 * Holds a PlaybackController in streamingPlaybackManager and adds no other members.
 */
package app.streaming3

import app.streaming2.PlaybackController

class StreamingPlaybackHolder(val streamingPlaybackManager: PlaybackController)
