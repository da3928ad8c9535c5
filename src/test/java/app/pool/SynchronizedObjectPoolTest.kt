package app.pool

import org.junit.Assert.assertEquals
import org.junit.Test

class SynchronizedObjectPoolTest {

    @Test
    fun recycleWaitsForTheLock() {
        val pool = SynchronizedObjectPool(4)
        val recycler = Thread { pool.recycle("a") }
        synchronized(pool.lock) {
            recycler.start()
            recycler.join(200)
            // While another caller holds the lock, recycle must not touch the slots.
            assertEquals(0, pool.size)
        }
        recycler.join()
        assertEquals(1, pool.size)
    }
}
