/*
 * SettingsGateway is one class whose behaviour depends on the integer kind fixed by its
 * constructor, while delegate holds the matching helper object. Most methods cast delegate to the
 * one type they expect, so a method called on an instance built for another kind fails with
 * ClassCastException. One group reads single values from a DataStore of preferences under keys
 * built from the given strings. Others run work and timeouts on executors, forward to a Lock, a
 * window manager, a navigation view or an autofill manager, or build interpolation segments and
 * animation specs that e, i, n and t forward to.
 */
package app.settings4

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.autofill.AutofillManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.flow.first
import processing.ProcessingParameterHolder
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock

class SettingsGateway : tw.g_2, um.g_2, uq.a_2, ww.m_2, o.j_2, y.r0_2 {

    /**
     * Set once per constructor; animationAt is the only member that reads it, and every other
     * member relies on the caller knowing which kind it built.
     */
    @JvmField
    val kind: Int

    /**
     * Null only after the (kind, unused) constructor; every other constructor assigns an object
     * whose type matches its kind.
     */
    @JvmField
    var delegate: Any? = null

    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Picks delegate by kind: 2 is a main-looper Handler, 3 is the qr.d_2 that execute, schedule
     * and cancel cast to, 19 is the single-thread executor submitTask uses, 28 is y0.a_2, and any
     * other value gets r.f_2.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            2 -> Handler(Looper.getMainLooper())
            3 -> qr.d_2()
            19 -> Executors.newSingleThreadExecutor()
            28 -> y0.a_2()
            else -> r.f_2()
        }
    }

    constructor(processingController: ProcessingParameterHolder) {
        kind = 4
        delegate = processingController
    }

    constructor(source: rr.g_2, config: go.a_2) {
        kind = 16
        delegate = io.b_2(source, config)
    }

    constructor(density: n1.c_2) {
        kind = 21
        val friction = x.K_2.a
        val flingConfig = c0.a_2(0)
        flingConfig.a = friction
        // deceleration coefficient scaled by the screen density
        flingConfig.b = density.b() * 386.0878f * 160.0f * 0.84f
        // The friction is copied from x.K_2.a. The b factor is density.b() times 386.0878 × 160 ×
        // 0.84 ≈ 51890.2, so a density of 2 gives about 103780.
        delegate = flingConfig
    }

    /**
     * times of size n gives n - 1 intervals, so modes needs at least n - 1 entries and points
     * needs n. Each points row holds x,y pairs, and an odd trailing value is dropped by the
     * division by 2.
     */
    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) {
        kind = 23
        val count = times.size - 1
        val segments = arrayOfNulls<Array<y.t_2>>(count)
        // Mode mapping is 0→3, 1→1, 2→2, 4→4 and 5→5, and 3 flips between 1 and 2; any other value
        // keeps the previous mode. For example, modes [3,3,1,3] yield 2, 1, 1, 2.
        var alternatingMode = 1
        var mode = 1
        for (index in 0 until count) {
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    alternatingMode = 1
                    mode = alternatingMode
                }
                2 -> {
                    alternatingMode = 2
                    mode = alternatingMode
                }
                3 -> {
                    // switches between modes 1 and 2 on each use
                    alternatingMode = if (alternatingMode != 1) 1 else 2
                    mode = alternatingMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = points[index]
            val end = points[index + 1]
            val startTime = times[index]
            val endTime = times[index + 1]
            val segmentMode = mode
            // Each pair becomes one y.t_2 spanning times[index]..times[index + 1], from that pair
            // in this row to the same pair in the next row.
            segments[index] = Array(start.size / 2) { pair ->
                val offset = pair * 2
                y.t_2(segmentMode, startTime, endTime, start[offset], start[offset + 1], end[offset], end[offset + 1])
            }
        }
        delegate = segments
    }

    constructor(lock: Lock) {
        kind = 20
        delegate = lock
    }

    /**
     * A null array yields an empty list of capacity 16; otherwise the values are appended to a
     * list sized to hold them.
     */
    constructor(values: LongArray?) {
        kind = 0
        val list: v.x_2
        if (values != null) {
            // copyOf detaches the list from the caller's array, so later writes to values do not
            // reach it.
            val elements = values.copyOf()
            list = v.x_2(elements.size)
            val index = list.b
            if (index < 0) {
                w.a_2.d("")
                throw NullPointerException()
            }
            if (elements.size != 0) {
                val required = elements.size + index
                val content = list.a
                if (content.size < required) {
                    // Growth takes the larger of the needed size and 1.5× capacity: capacity 4
                    // needing 10 grows to 10, capacity 10 needing 11 grows to 15.
                    list.a = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val storage = list.a
                val size = list.b
                // Moves any existing tail right to open a gap; with index equal to the current
                // size, nothing moves.
                if (index != size) {
                    storage.copyInto(storage, elements.size + index, index, size)
                }
                elements.copyInto(storage, index, 0, elements.size)
                list.b += elements.size
            }
        } else {
            list = v.x_2(16)
        }
        delegate = list
    }

    constructor(first: Float, second: Float, vector: y.s_2?) {
        kind = 27
        // With a vector, each component gets its own spec (kind 24); without one, one shared spec
        // (kind 25) is used. Either is wrapped in To.n_2.
        val animations = if (vector != null) SettingsGateway(vector, first, second) else SettingsGateway(first, second)
        delegate = To.n_2(animations)
    }

    constructor(vector: y.s_2, first: Float, second: Float) {
        kind = 24
        val count = vector.b()
        // One y.C_2 per component, each built from first, second and that component's
        // vector.a(index).
        delegate = Array(count) { index -> y.C_2(first, second, vector.a(index)) }
    }

    constructor(first: Float, second: Float) {
        kind = 25
        delegate = y.C_2(first, second, 0.01f)
    }

    /**
     * Runs on the ThreadPoolExecutor held in the kind-3 qr.d_2, so it is only valid for that kind.
     */
    fun execute(runnable: Runnable) {
        ((delegate as qr.d_2).c as ThreadPoolExecutor).execute(runnable)
    }

    /**
     * Each call takes a fresh id from the shared counter and stores the task under that id in the
     * map before scheduling it. The returned id is the key cancel needs.
     */
    fun schedule(runnable: Runnable, delay: Long): Long {
        val timer = (delegate as qr.d_2).d as qr.c_2
        val timeoutId = (timer.c as Aq.d_2).a.incrementAndGet()
        val task = qr.b_2(timer, runnable, timeoutId)
        (timer.b as ConcurrentHashMap<Long, Any>)[timeoutId] = task
        (timer.a as ScheduledExecutorService).schedule(task, delay, TimeUnit.MILLISECONDS)
        return timeoutId
    }

    /**
     * Reads the current snapshot of the preferences flow. A missing key counts as true; rpc "x"
     * with platform 2 reads "settings_badge_x_2".
     */
    suspend fun getSettingsBadge(rpc: String, platform: Int): Boolean {
        val preferences = (delegate as DataStore<Preferences>).data.first()
        val value = preferences[booleanPreferencesKey("settings_badge_${rpc}_$platform")]
        return value ?: true
    }

    suspend fun getUseCloudLanguages(rpc: String): Boolean {
        val preferences = (delegate as DataStore<Preferences>).data.first()
        val value = preferences[booleanPreferencesKey("settings_use_cloud_languages_$rpc")]
        return value ?: true
    }

    /**
     * Unlike the badge and cloud-language flags, a missing onboarding flag defaults to false.
     */
    suspend fun getWasOnboardingPlayed(provider: String): Boolean {
        val preferences = (delegate as DataStore<Preferences>).data.first()
        val value = preferences[booleanPreferencesKey("settings_was_onboarding_played_$provider")]
        return value ?: false
    }

    override fun a(): Boolean {
        return false
    }

    override fun b(callback: um.f_2) {
        // The callback receives the default display synchronously, on the calling thread.
        callback.a((delegate as WindowManager).defaultDisplay)
    }

    /**
     * Reselecting the current item goes to the reselect listener and is consumed; otherwise true
     * only when a listener exists and rejects the item.
     */
    override fun c(menu: o.l, item: MenuItem): Boolean {
        val navigationView: xn.k = delegate as BottomNavigationView
        // With no reselect listener, reselecting the current item falls through to the
        // selected-item listener like any other item.
        if (navigationView.f != null && item.itemId == navigationView.selectedItemId) {
            (navigationView.f as NavigationBarView.OnItemReselectedListener).onNavigationItemReselected(item)
            return true
        }
        val selectedListener = navigationView.e
        return selectedListener != null && !selectedListener.f(item)
    }

    /**
     * Scans the entries Ev.x_2.i returns for classId.a and skips anything that is not a uw.c_2.
     * The first non-null class data found wins; null means no entry had it.
     */
    override fun d(classId: gw.b_2): tw.f_2? {
        for (fragment in Ev.x_2.i(delegate as Ev.L_2, classId.a) as ArrayList<Ev.H_2>) {
            if (fragment is uw.c_2) {
                val classData = fragment.j.d(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    override fun e(first: y.s_2, second: y.s_2, third: y.s_2): Long {
        return (delegate as To.n_2).e(first, second, third)
    }

    /**
     * f, h and z are empty, so calls through these interface members have no effect.
     */
    override fun f() {}

    /**
     * Removing the id and clearing the task's flag leaves the task itself in the scheduler. An
     * unknown or already cancelled id does nothing.
     */
    fun cancel(timeoutId: Long) {
        val task = (((delegate as qr.d_2).d as qr.c_2).b as ConcurrentHashMap<Long, Any>).remove(timeoutId) as qr.b_2?
        if (task != null) {
            task.a.set(false)
        }
    }

    override fun h(list: List<Any?>) {}

    override fun i(time: Long, first: y.s_2, second: y.s_2, third: y.s_2): y.s_2 {
        return (delegate as To.n_2).i(time, first, second, third)
    }

    fun toJson(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = delegate as to.c_2
            // Each call builds a fresh writer context from the four to.c_2 settings, so calls
            // share no output state.
            val context = to.d_2(writer, config.a, config.b, config.c, config.d)
            context.f(value)
            context.h()
            context.b.flush()
        } catch (e: IOException) {
            // whatever was written so far is returned
        }
        return writer.toString()
    }

    /**
     * Kind 24 indexes the per-component array and throws on a bad index. Kind 25 ignores index and
     * returns the one shared spec, and any other kind casts delegate as a whole.
     */
    fun animationAt(index: Int): y.B_2 {
        return when (kind) {
            24 -> (delegate as Array<y.C_2>)[index]
            25 -> delegate as y.C_2
            else -> delegate as y.B_2
        }
    }

    override fun lock() {
        (delegate as Lock).lock()
    }

    /**
     * These getters return null for a missing key instead of a default, leaving the fallback to
     * the caller.
     */
    suspend fun getAutoCopyToClipboard(dataSource: String, modelId: String): Boolean? {
        val preferences = (delegate as DataStore<Preferences>).data.first()
        return preferences[booleanPreferencesKey("settings_auto_copy_to_clipboard_${dataSource}_$modelId")]
    }

    override fun n(first: y.s_2, second: y.s_2, third: y.s_2): y.s_2 {
        return (delegate as To.n_2).n(first, second, third)
    }

    suspend fun getLanguageInput(dataSource: String, modelId: String): String? {
        val preferences = (delegate as DataStore<Preferences>).data.first()
        return preferences[stringPreferencesKey("settings_language_input_${dataSource}_$modelId")]
    }

    suspend fun getLanguageOutput(dataSource: String, modelId: String): String? {
        val preferences = (delegate as DataStore<Preferences>).data.first()
        return preferences[stringPreferencesKey("settings_language_output_${dataSource}_$modelId")]
    }

    suspend fun getResponseNotification(dataSource: String, modelId: String): Boolean? {
        val preferences = (delegate as DataStore<Preferences>).data.first()
        return preferences[booleanPreferencesKey("settings_response_notification_${dataSource}_$modelId")]
    }

    suspend fun getAgentId(provider: String): String? {
        val preferences = (delegate as DataStore<Preferences>).data.first()
        return preferences[stringPreferencesKey("settings_agent_id_$provider")]
    }

    override fun t(time: Long, first: y.s_2, second: y.s_2, third: y.s_2): y.s_2 {
        return (delegate as To.n_2).t(time, first, second, third)
    }

    override fun u(listener: uq.b_2) {
        (delegate as uq.h_2).b.a.g()
        val guard = (delegate as uq.h_2).i
        // The flag check and j() run under the same monitor, so b cannot change between the test
        // and the call.
        synchronized(guard) {
            if (guard.b) {
                guard.j()
            }
        }
        (delegate as uq.h_2).j.post(j3.C_2(14, this, listener))
    }

    override fun unlock() {
        (delegate as Lock).unlock()
    }

    suspend fun getVoiceId(provider: String): String? {
        val preferences = (delegate as DataStore<Preferences>).data.first()
        return preferences[stringPreferencesKey("settings_voice_id_$provider")]
    }

    /**
     * Wrapping the callable in a FutureTask lets the caller wait on or cancel it. On the kind-19
     * single-thread executor, tasks run one at a time in submission order.
     */
    fun submitTask(context: Context, id: String, callback: wq.o_2): FutureTask<*> {
        val callable = N6.j_2(context, id, callback, 3)
        val futureTask = FutureTask(callable)
        (delegate as ExecutorService).execute(futureTask)
        return futureTask
    }

    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        (delegate as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }

    fun flushPendingBadge() {
        // The flag owner.a is read while holding owner.h, and the message goes to handler d only
        // when the flag is set.
        synchronized((delegate as D8.e_2).h) {
            val owner = delegate as D8.e_2
            if (owner.a) {
                (owner.d as Handler).obtainMessage(2131363519).sendToTarget()
            }
        }
    }

    override fun z(menu: o.l) {}
}
