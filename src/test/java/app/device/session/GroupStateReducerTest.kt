/*
 * Checks that the SET_GROUPS_ERROR reducer turns an empty AsyncState into one whose loading state
 * is a Failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device.session

import app.state5.AsyncState
import app.state5.Failure
import org.junit.Assert.assertTrue
import org.junit.Test

class GroupStateReducerTest {

    @Test
    fun errorReducerRecordsAFailure() {
        val state = GroupStateReducer.SET_GROUPS_ERROR(AsyncState(emptyList<Any>())) as AsyncState<*>
        assertTrue(state.loadingState is Failure)
    }
}
