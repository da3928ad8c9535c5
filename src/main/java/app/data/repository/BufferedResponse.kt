/*
 * Wraps an optional body source together with its request. The synchronized close and source share
 * a lock, so after close sets closed, any source call fails with IllegalStateException("closed").
 */
package app.data.repository

import database.DatabaseTransactions

class BufferedResponse(
    val bodySource: yx.k?,
    private val request: DatabaseTransactions,
) : ResponseSource() {
    var closed = false

    override fun getRequest(): DatabaseTransactions {
        return request
    }

    @Synchronized
    override fun close() {
        closed = true
        bodySource?.let { a5.f_2.a(it) }
    }

    @Synchronized
    override fun source(): yx.k {
        check(!closed) { "closed" }
        val source = bodySource
        if (source == null) {
            // This always throws a NullPointerException.
            yx.n_2.a_3.j(null!!)
        }
        return source
    }
}
