package app.levels

/** The experience library's network state while there is no internet connection. */
object DisconnectedState {
    override fun toString(): String = "DisconnectedState"
}
