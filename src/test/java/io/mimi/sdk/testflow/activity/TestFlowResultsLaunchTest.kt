package io.mimi.sdk.testflow.activity

import core.bindPersonalSoundHeadset
import core.launchWithPersonalSoundBought
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import state.TestFlowResult
import testflow.profile.TestFlowContract
import usecase.Exit

/**
 * An action sent to the test flow is handled once, however many collect its results: each
 * collector gets that one result (a start-test action would otherwise run the test per collector).
 */
@RunWith(RobolectricTestRunner::class)
class TestFlowResultsLaunchTest {

    @Test
    fun anActionIsHandledOnceForEveryCollectorOfTheResults() {
        val app = launchWithPersonalSoundBought()
        bindPersonalSoundHeadset()
        val intent = TestFlowContract(app.activity).createIntent(app.activity, Unit)
        val viewModel = Robolectric.buildActivity(TestFlowActivity::class.java, intent).setup().get().viewModel

        val got = mutableListOf<TestFlowResult>()
        val collecting = CoroutineScope(Dispatchers.Main.immediate)
        repeat(2) { collecting.launch { viewModel.results.collect { got += it } } }
        collecting.launch { viewModel.actions.emit(Exit) }
        assertTrue("the results did not reach both collectors", app.until { got.size == 2 })
        collecting.cancel()

        assertSame(got[0], got[1])
    }
}
