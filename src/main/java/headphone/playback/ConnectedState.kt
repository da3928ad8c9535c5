package headphone.playback

/** Connection state of an app whose headphones are connected through [source]. */
data class ConnectedState(val source: Any)
