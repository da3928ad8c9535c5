/*
 * Handles each calibration event through a fresh copy of itself. invoke makes the copy with
 * create, then runs its body once with Unit. The body checks the event and hands C_2.A a new
 * LaunchPeldeVexAction for the fragment's activity, together with that activity's lifecycleScope.
 */
package app.paywall

import Mw.C_2
import kotlin.Unit
import androidx.lifecycle.lifecycleScope
import kotlin.NoWhenBranchMatchedException

/**
 * Every CalibrationEvent it receives launches LaunchPeldeVexAction in the activity's
 * lifecycleScope, whatever the event's content.
 */
class ActivityLaunchCoroutine(
    private val fragment: CalibrationSheetFragment,
    continuation: ev.c_2<*>?,
) : gv.h_2(2, continuation),
    ov.m_2 {
    var value: Any? = null

    override fun create(value: Any?, completion: ev.c_2<*>?): ev.c_2<*> {
        val copy = ActivityLaunchCoroutine(fragment, completion)
        copy.value = value
        return copy
    }

    override fun invoke(
        pExtra: Any?,
        pExtra2: Any?,
    ): Any? {
        // A null event passes these casts, then fails in invokeSuspend with
        // NoWhenBranchMatchedException.
        val coroutine = create(pExtra as CalibrationEvent?, pExtra2 as ev.c_2<*>?) as ActivityLaunchCoroutine
        coroutine.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val event = value as CalibrationEvent?
        androidx.room.b0_2.H(`$result`)
        if (event !is CalibrationEvent) {
            throw NoWhenBranchMatchedException()
        }
        // Throws IllegalStateException when the fragment has no activity.
        val activity = fragment.requireActivity()
        C_2.A(
            activity.lifecycleScope,
            null,
            null,
            LaunchPeldeVexAction(activity, null),
            3,
        )
        return Unit
    }
}
