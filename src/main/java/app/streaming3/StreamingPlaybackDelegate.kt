/*
 * Exposes a PlaybackController through streamingPlaybackManager and declares no methods.
 */
package app.streaming3

import app.streaming2.PlaybackController

class StreamingPlaybackDelegate(val streamingPlaybackManager: PlaybackController)
