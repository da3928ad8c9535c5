package refresh

/** How long a cached value stays fresh: [time] is the refresh window in milliseconds. */
data class RefreshStrategy(val time: Long)
