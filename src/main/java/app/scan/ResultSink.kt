package app.scan

/**
 * Something a caller waits on: until it is ready, until its current unit of work is through,
 * and until it is done; `next` says whether more results follow.
 */
interface ResultSink {
    suspend fun awaitReady()
    suspend fun awaitUnit()
    suspend fun awaitDone()
    fun next(): Boolean
}
