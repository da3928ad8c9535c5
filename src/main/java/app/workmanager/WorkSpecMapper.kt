/*
 * Converts a list of k records into L_2 objects, one per entry in the same order, and returns null
 * for a null list. For each record it parses a as a UUID, copies p into a set and takes q's first
 * element as j_2, or j_2.c when q is empty. It builds a J_2 only for a non-zero interval and asks
 * t_2.l for the next schedule time only while the state is ENQUEUED.
 */
package app.workmanager

import app.core.Signal
import app.dispatch.LogBuilder
import app.functions.Emitter
import app.functions.SignalSink
import app.functions.Transform
import G4.k
import x4.J_2
import x4.K_2
import x4.L_2
import x4.j_2
import app.util5.t_2
import java.util.HashSet
import java.util.UUID

import l3.m_2
import l3.p_2

import s.a_2

class WorkSpecMapper(val kind: Int) : Transform, SignalSink, p_2, a_2 {
    override fun reject(signal: Signal?): Nothing = throw LogBuilder.buildError(signal)


    override fun e(): Array<m_2> = arrayOf<m_2>(G3.d_2())
    override fun accept(signal: Signal?, emitter: Emitter?) {
        // Any non-null signal throws; a null one is ignored.
        if (signal != null) throw ClassCastException()
    }
    override fun apply(t: Any?): Any? =
            (t as List<k>?)?.map { workInfo ->
                val progress = if (!workInfo.q.isEmpty()) workInfo.q[0] as j_2 else j_2.c
                // An id that is not a valid UUID string throws IllegalArgumentException and stops
                // the whole mapping.
                val uuid = UUID.fromString(workInfo.a)
                val tags = HashSet(workInfo.p)
                val intervalDuration = workInfo.e
                val periodicity = if (intervalDuration != 0L) J_2(intervalDuration, workInfo.f) else null
                val runAttemptCount = workInfo.h
                val initialDelay = workInfo.d
                val state = workInfo.b
                val nextScheduleTime = if (state == K_2.ENQUEUED) {
                    t_2.l(
                        state == K_2.ENQUEUED && runAttemptCount > 0, runAttemptCount, workInfo.i, workInfo.j,
                        workInfo.k_2, workInfo.l, intervalDuration != 0L, initialDelay, workInfo.f,
                        intervalDuration, workInfo.n
                    )
                } else {
                    // Records in any other state get Long.MAX_VALUE as their next schedule time.
                    Long.MAX_VALUE
                }
                L_2(
                    uuid, workInfo.b, tags, workInfo.c, progress, runAttemptCount, workInfo.m, workInfo.g,
                    initialDelay, periodicity, nextScheduleTime, workInfo.o
                )
            }
}
