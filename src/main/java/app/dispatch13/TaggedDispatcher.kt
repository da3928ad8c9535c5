/*
 * Casts one stored target to whatever type the called interface method needs, so a single object
 * can fill several callback roles. Only apply, test and execute branch on kind. The other methods
 * always use one cast, and a target of the wrong type fails with ClassCastException when called.
 * Each database branch of execute runs inside an explicit transaction, which commits only after
 * all of its statements succeed.
 */
package app.dispatch13

import A.K0_2
import android.content.Context
import android.util.Log
import android.view.Display
import app.filters.ChangeRequestFilter
import app.requests.ChangeRequestMapper
import app.responses.ChangeResponseMapper
import com.rentenia.sdk.android.Rentenia
import com.rentenia.sdk.android.api.audio.data.hearingChange.HearingChangeRequestDataProvider
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import app.dispatch13.j_2

// One object backs several callback interfaces; [kind] selects which behaviour runs on [target].
class TaggedDispatcher(val target: Any, val kind: Int) :
    Au.o_2, Au.p_2, vu.e_2, Xn.d_2, m4.b_2, Bl.a_2 {

    /**
     * Writes the display's refresh period in nanoseconds to j and 80 percent of it to k. At 60 Hz,
     * j is 16,666,666 and k is 13,333,332 after integer division. Without a display, both get one
     * fixed value and a warning is logged.
     */
    fun updateRefreshRate(display: Display?) {
        val target = target as j_2

        if (display != null) {
            target.j = (1E09 / display.refreshRate).toLong()
            target.k = target.j * 80L / 100L
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            target.j = -9223372036854775807L
            target.k = -9223372036854775807L
        }
    }

    /**
     * Kind 1 runs target as a predicate, and kind 6 maps o as a change request. Any other kind,
     * including unknown ones, maps o as a change response.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        val target = this.target
        return when (kind) {
            1 -> (target as (Any?) -> Boolean).invoke(o)
            6 -> HearingChangeRequestDataProvider.mapChangeRequest(target as ChangeRequestMapper, o)
            else -> HearingChangeRequestDataProvider.mapChangeResponse(target as ChangeResponseMapper, o)
        }
    }

    /**
     * A null or empty name from configuration.b is rejected with IllegalArgumentException before
     * anything is built. Target supplies the context and configuration.c supplies the callback.
     */
    override fun c(configuration: P2.H_2): m4.c_2 {
        val context = target as Context
        val callback = configuration.c as Hl.a_2
        val name = configuration.b as String?
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return n4.h_2(context, name, callback, true, true)
    }

    override fun d(emitter: Fu.b_2) {
        Rentenia.subscribe(target as Rentenia, emitter)
    }

    override fun execute(): Any? {
        val target = this.target
        when (kind) {
            // Reads every log_event_dropped row and hands the cursor to C, together with a handler
            // built from the store, an empty map and a freshly reset builder. The result of C is
            // returned.
            9 -> {
                val eventStore = target as Al.l
                val metricsBuilder = vw.h_2()
                metricsBuilder.a = null
                metricsBuilder.b = ArrayList()
                metricsBuilder.c = null
                metricsBuilder.d = ""
                val droppedEvents = HashMap<Any?, Any?>()
                val database = eventStore.a()
                database.beginTransaction()
                try {
                    val metrics = Al.l.C(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            emptyArray<String>()
                        ),
                        Al.g_2(eventStore, droppedEvents, metricsBuilder, 2)
                    ) as wl.a_2
                    // The finally block still ends the transaction after this return, which
                    // commits it.
                    database.setTransactionSuccessful()
                    return metrics
                } finally {
                    database.endTransaction()
                }
            }
            // Reports and then deletes events older than a cutoff. With getTime() at 10,000 and
            // d.d at 3,000, rows with timestamp_ms below 7,000 are counted per transport_name and
            // removed, and the deleted count is returned. One argument array feeds both the count
            // and the delete, so both use the same cutoff.
            10 -> {
                val eventStore = target as Al.l
                val cutoff = eventStore.b.getTime() - eventStore.d.d
                val database = eventStore.a()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    // The cursor is closed even if a report throws, and that exception also skips
                    // the commit.
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            eventStore.f(count, wl.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }
            // Clears the dropped-event table and stamps last_metrics_upload_ms with the current
            // time in one transaction, so a failure in either step leaves both unchanged.
            11 -> {
                val eventStore = (target as zl.g_2).i as Al.l
                val database = eventStore.a()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.b.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val uploader = target as zl.i_2
                val database = (uploader.b as Al.l).a()
                database.beginTransaction()
                val contexts: List<*>
                try {
                    // DISTINCT keeps a context with many events to one entry, and the join
                    // excludes contexts that have no events.
                    contexts = Al.l.C(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            emptyArray<String>()
                        ),
                        K0_2(1)
                    ) as List<*>
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // These calls run after the transaction has ended, once per loaded context.
                for (context in contexts) {
                    uploader.c.a(context as tl.s_2, 1, false)
                }
                return null
            }
        }
    }

    override fun n(container: Xn.p_2): Any? =
        FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, container)

    /**
     * Kind 2 runs target as a predicate, and any other kind applies the change-request filter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any?): Boolean {
        val target = this.target
        return when (kind) {
            2 -> (target as (Any?) -> Boolean).invoke(o)
            else -> HearingChangeRequestDataProvider.filterChangeRequest(target as ChangeRequestFilter, o)
        }
    }
}
