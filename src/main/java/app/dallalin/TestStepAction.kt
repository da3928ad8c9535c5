/*
 * Runs one flow action on the host, chosen by kind: pause, restart or skip the ear with an
 * inactivity interruption, finish the screen, reset the test, or return to the ear's route.
 */
package app.dallalin

import app.interruption.MenuItem2
import testflow.data.TestFlowRoute as CommandType2
import dallalin.PromptState
import testflow.events.TestEventName

public class TestStepAction(private val host: DallaLinFlowStep, private val kind: Int) : Function0<Unit> {
    override fun invoke(): Unit = with(host) {
        when (kind) {
            0 -> {
                transitionTo(PromptState.USER_PAUSED)
            }

            1 -> {
                applyTransition(MenuItem2.RESTART_TEST)
                // Kinds 1 and 2 apply the menu transition before reporting a hard inactivity
                // interruption.
                pauseInterruptionHandler.handle(TestEventName.HARD_INACTIVITY_INTERRUPTION)
            }

            2 -> {
                applyTransition(MenuItem2.SKIP_EAR)
                pauseInterruptionHandler.handle(TestEventName.HARD_INACTIVITY_INTERRUPTION)
            }

            3 -> {
                context.finish()
            }

            4 -> {
                host.resetTest()
            }

            else -> {
                // Any kind outside 0 to 4 lands here. The route is taken from the ear side, then
                // that ear's run is removed before navigating.
                val earSide = host.earSide
                val target = CommandType2.locationFor(earSide)
                ClearActiveTestRunCopy(host).invoke()
                host.navigator().navigateTo(
                    target
                )
            }

        }
    }
}
