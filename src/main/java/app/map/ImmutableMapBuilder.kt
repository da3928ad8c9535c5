package app.map

/** Keeps a running count that is set back to 0 whenever the link is not connected (ConnectionCallback kind 3). */
class ImmutableMapBuilder {
    @Volatile
    var count: Int = 0
}
