/*
 * Checks that RedirectionDispatcher's state flow starts at NoOpCallback.INSTANCE and then holds
 * whichever target redirect() last published.
 */
package app.store

import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RedirectionDispatcherTest {

    @Test
    fun redirectPublishesTheStoreTarget() = runBlocking {
        // An empty object, so the interface's default dispatchers are used.
        val dispatcher = RedirectionDispatcher(object : CoroutineDispatchers {})
        assertEquals(NoOpCallback.INSTANCE, dispatcher.stateFlow.value)
        dispatcher.redirect(Campaign("spring"))
        assertEquals(Campaign("spring"), dispatcher.stateFlow.value)
        dispatcher.redirect(Experience("exp-1"))
        assertEquals(Experience("exp-1"), dispatcher.stateFlow.value)
    }
}
