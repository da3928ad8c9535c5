/*
 * Acts as one callback object whose behaviour depends on what `target` holds. Each method casts
 * `target` to the type it needs, so calling a method that does not match the stored object fails
 * with ClassCastException. The secondary constructors pair each kind of target with a fixed type
 * code, and the Int-only constructor builds its own target from the code. onForeground and
 * checkForeground both lead into startSession, which writes the session id and logs the session
 * events. setupLicenseView uses `type` to choose between the single-licence screen and the licence
 * list screen.
 */
package app.handlers

import android.app.ActivityManager
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.res.Resources
import android.graphics.Region
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.media3.exoplayer.drm.DrmSession
import app.adapter.FormatGroup
import app.adapter.MediaConstants
import app.analytics.AnalyticsCore
import app.analytics.DragState
import app.analytics.InternalEventListener
import app.analytics.LoadPresetsContinuation
import app.analytics.ServiceController
import app.analytics.SessionComponent
import app.analytics.StateController
import app.callbacks.CallbackContract
import app.compose.StateFactory
import app.coroutines.md.Luna
import app.device.session.DeviceWorker
import app.device.storage.StorageStatusListener
import app.drm.crypto.DecryptionConfig
import app.drm.events.SessionEventDispatcher
import app.licenses.LicenseListAdapter
import app.licenses.MapUtils
import app.media.playback.PlaybackParams
import app.media.playback.PlaybackPeriod
import app.media.source.BaseDeviceControl
import app.media.source.EarbudsRepository
import app.media.source.PlaybackCallback
import app.personalization.PersonalizationRepository
import app.presets.PresetStore
import app.session.SessionConfig
import app.session.SessionOptions
import com.google.android.gms.tasks.Task
import app.tasks.CompletionListener
import app.tasks.TaskRunnable
import app.tests.TestsRepository
import app.core2.CommonHelpers as StringHelpers
import app.trace.TraceSection
import app.tracking.MeasurementEventCallback
import app.transport.CallStream
import buffer.StreamWriter
import app.ui.listeners.EmitContinuation
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.S_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.d1_2
import com.google.android.gms.internal.measurement.e0_2
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.common.io.d_2
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.command.GetSysInfoCmd
import com.jieli.bluetooth.bean.response.SysInfoResponse
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback
import com.jieli.bluetooth.utils.JL_Log
import io.grpc.Z_2
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.config.RemoteConfigApiClient
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.UUID

class EventDispatcher(val target: Any?, val type: Int) : CallbackContract, PlaybackCallback, InternalEventListener,
    CompletionListener, RcspCommandCallback {

    /**
     * Each typed constructor stores its argument as `target` with a fixed code; in this file only
     * setupLicenseView branches on `type`.
     */
    constructor(luna: Luna) : this(luna, 3)

    constructor(apiClient: AuthApiClient) : this(apiClient, 20)

    constructor(remoteConfigApiClient: RemoteConfigApiClient) : this(remoteConfigApiClient, 29)

    constructor(testsRepository: TestsRepository) : this(testsRepository, 17)

    constructor(repository: PresetStore) : this(repository, 19)

    constructor(personalizationRepository: PersonalizationRepository) : this(personalizationRepository, 18)

    /**
     * `config` and `options` are not kept; only `worker` becomes the target.
     */
    constructor(config: SessionConfig, options: SessionOptions, worker: DeviceWorker) : this(worker, 16)

    /**
     * Builds the target from the code: 6 gives a Region, 8 a PlaybackParams(5, 1.0f, false), 10 a
     * SparseArray, and any other code StateFactory.create(false), so type 8 leaves a
     * PlaybackParams as target.
     */
    constructor(type: Int) : this(when (type) {
        6     -> Region()
        8     -> PlaybackParams(5, 1.0f, false)
        10    -> SparseArray<Any>()
        else  -> StateFactory.create(false)
    }, type)

    /**
     * Only a null or empty event name is accepted, and any other name throws. The cast comes
     * first, so a target that is not a StateController fails even before that check. An accepted
     * call logs the bundle as an "_err" event with origin "auto" at the current wall-clock time.
     */
    override fun onInternalEvent(event: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(event)
        val controller = target as StateController
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        controller.logEvent(
            "auto", "_err", bundle,
            true, true, java.lang.System.currentTimeMillis()
        )
    }

    fun onListenerAdded(dispatcher: SessionEventDispatcher?) {

    }

    fun getDecryptionConfig(): DecryptionConfig? {
        return null
    }

    /**
     * Returns the stored target itself: a null target gives null, and any non-exception target
     * throws on the cast.
     */
    fun getError(): DrmSession.DrmSessionException? {
        return target as DrmSession.DrmSessionException?
    }

    fun getUuid(): UUID {
        return MediaConstants.DEFAULT_UUID
    }

    fun getPriority(): Int {
        return 1
    }

    /**
     * Fetches the remote config again on every call and reads only the account portal URL from its
     * features.
     */
    suspend fun fetchAccountPortalUrl(): String? {
        return (target as RemoteConfigApiClient)
            .fetchRemoteConfig().features.accountPortal.url
    }

    /**
     * The earbuds argument is ignored; the period is handed back to its own callback as a load
     * request.
     */
    override fun onSessionEnded(earbuds: EarbudsRepository?) {
        val period = target as PlaybackPeriod
        period.callback.onLoadRequested(period)
    }

    /**
     * Each call counts down the pending prepare count, and only the call that brings it to zero or
     * below builds the track list. With three pending sources, the first two calls return early
     * and the third continues.
     */
    fun onPrepared() {
        val period = target as PlaybackPeriod
        period.pendingPrepareCount--
        if (period.pendingPrepareCount > 0) {
            return
        }
        // The first pass only sizes the flat array; a second pass is needed because each group's
        // length is unknown until checked.
        var groupCount = 0
        for (group in period.streamGroups) {
            group.checkPrepared()
            groupCount += group.trackGroupArray.length
        }
        val mediaTracks = arrayOfNulls<FormatGroup>(groupCount)
        // trackIndex keeps counting across groups: groups holding 2 and 1 track groups fill slots
        // 0 and 1, then slot 2.
        var trackIndex = 0
        for (group in period.streamGroups) {
            group.checkPrepared()
            val length = group.trackGroupArray.length
            for (i in 0 until length) {
                group.checkPrepared()
                mediaTracks[trackIndex] = group.trackGroupArray.get(i)
                trackIndex++
            }
        }
        // trackGroups is assigned before the callback so the callback sees the finished list.
        period.trackGroups = BaseDeviceControl(mediaTracks)
        period.callback.onPrepared(period)
    }

    /**
     * The scan and the insert run under one lock on sdk.c, so two threads cannot both add the same
     * listener. A listener equal to the first element of any stored pair is only warned about and
     * is not registered again.
     */
    fun addEventListener(listener: MeasurementEventCallback?) {
        val sdk = target as e0_2
        val registration = synchronized(sdk.c) {
            for (index in 0 until sdk.c.size) {
                if (listener!! == (sdk.c[index] as Pair<*, *>).first) {
                    Log.w(
                        "FA",
                        "OnEventListener already registered."
                    )
                    return
                }
            }
            // Otherwise a new a0_2 built from the listener is paired with it and kept; the same
            // object is what gets registered below.
            val created = com.google.android.gms.internal.measurement.a0_2(listener)
            sdk.c.add(Pair(listener, created))
            created
        }
        // When sdk.f is present, direct registration is tried and success returns at once. Each
        // listed exception only logs and falls through to the retry below.
        val service = sdk.f
        if (service != null) {
            try {
                service.registerOnMeasurementEventListener(registration)
                return
            } catch (e: RemoteException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: BadParcelableException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: IllegalArgumentException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: IllegalStateException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: NetworkOnMainThreadException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: NullPointerException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: SecurityException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: UnsupportedOperationException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            }
        }
        // Reached when sdk.f is null or direct registration threw; the same registration object is
        // passed to sdk.b wrapped in S_2 with code 3.
        sdk.b(S_2(sdk, registration, 3))
    }

    fun onListenerRemoved(dispatcher: SessionEventDispatcher?) {

    }

    /**
     * Type 22 sets up the single-licence screen on an OssLicensesActivity, and every other type
     * sets up the list screen on an OssLicensesMenuActivity. `result` is read only by the list
     * branch; the single-licence branch uses the activity's own M and L tasks.
     */
    override fun setupLicenseView(result: Task?) {
        when (type) {
            22 -> {
                val licensesActivity = (target as OssLicensesActivity)
                // Returning here keeps views from being inflated into an activity that is already
                // going away.
                if (licensesActivity.isDestroyed || licensesActivity.isFinishing) return
                val fromService2 = licensesActivity.getPackageName()
                // P is built from M's string result when that task succeeded, otherwise from the
                // app's own package name. Later lookups use P.first as Resources and P.second as
                // the package name.
                licensesActivity.P =
                    d1_2.F(
                        licensesActivity,
                        if (licensesActivity.M.isSuccessful()) licensesActivity.M.getResult() as String else fromService2
                    )
                val layoutInflater2 = licensesActivity.getLayoutInflater()
                val typedArray2 = licensesActivity.P
                val resources2 = typedArray2.first as Resources
                // The layout is found by name in the package from P.second, so the ids come from
                // that package's Resources and not from compiled constants.
                val xml =
                    resources2.getXml(
                        resources2.getIdentifier(
                            "libraries_social_licenses_license_activity",
                            "layout",
                            typedArray2.second as String
                        )
                    )
                licensesActivity.setContentView(layoutInflater2.inflate(xml, null as ViewGroup?, false))
                val typedArray3 = licensesActivity.P
                licensesActivity.H =
                    licensesActivity.findViewById<ScrollView>(
                        (typedArray3.first as Resources).getIdentifier(
                            "license_activity_scrollview",
                            "id",
                            typedArray3.second as String
                        )
                    )
                val typedArray4 = licensesActivity.P
                licensesActivity.I =
                    licensesActivity.findViewById<TextView>(
                        (typedArray4.first as Resources).getIdentifier(
                            "license_activity_textview",
                            "id",
                            typedArray4.second as String
                        )
                    )
                // A successful L result replaces any text already in G.
                if (licensesActivity.L.isSuccessful()) {
                    licensesActivity.G = licensesActivity.L.getResult() as String
                }
                val str = licensesActivity.G
                // Only a null or empty G falls back to reading the licence F at its offset and
                // length. With an empty path the text comes from the app's "third_party_licenses"
                // raw resource; otherwise it is read from the file at the path.
                if (str == null || str.isEmpty()) {
                    val license = licensesActivity.F
                    val offset = license.offset
                    val path = license.path
                    if (path.isEmpty()) {
                        val resources = licensesActivity.getApplicationContext().getResources()
                        val s = MapUtils.readText(
                            resources.openRawResource(
                                resources.getIdentifier(
                                    "third_party_licenses",
                                    "raw", resources.getResourcePackageName(
                                        2131951641
                                    )
                                )
                            ), offset, license.length
                        )
                        licensesActivity.G = s
                    } else {
                        var s2: String? = null
                        try {
                            s2 = MapUtils.readText(
                                BufferedInputStream(FileInputStream(path)),
                                offset,
                                license.length
                            )
                        } catch (e: FileNotFoundException) {
                        }
                        // A missing file is swallowed above, so it reaches this check as null and
                        // ends in a RuntimeException naming the path.
                        if (s2 == null || s2.isEmpty()) {
                            throw RuntimeException(
                                path.plus(
                                    " does not contain res/raw/third_party_licenses"
                                )
                            )
                        }
                        licensesActivity.G = s2
                    }
                }
                // A string resource is the last fallback when nothing above set G.
                if (licensesActivity.G == null) {
                    licensesActivity.G = licensesActivity.getString(2132018042)
                }
                licensesActivity.I.setText(licensesActivity.G)
                // A nonzero K posts a TaskRunnable with code 25 on the scroll view, so it runs
                // from the message queue after setText and not inside this call.
                if (licensesActivity.K != 0) {
                    licensesActivity.H.post(TaskRunnable(this, 25))
                }
                return
            }

            else -> {
                val licensesMenuActivity = (target as OssLicensesMenuActivity)
                val fromService = licensesMenuActivity.getPackageName()
                // Unlike the type 22 branch, the package name is read before the destroyed check;
                // `result` must be non-null here or the `!!` below throws.
                if (licensesMenuActivity.isDestroyed || licensesMenuActivity.isFinishing) {
                    return
                }
                licensesMenuActivity.I =
                    d1_2.F(
                        licensesMenuActivity,
                        if (result!!.isSuccessful()) result.getResult() as String else fromService
                    )
                val layoutInflater = licensesMenuActivity.getLayoutInflater()
                val item = licensesMenuActivity.I.first as Resources
                val resId = item.getIdentifier(
                    "libraries_social_licenses_license_menu_activity",
                    "layout",
                    licensesMenuActivity.I.second as String
                )
                licensesMenuActivity.setContentView(
                    layoutInflater.inflate(
                        item.getXml(resId),
                        null,
                        false
                    )
                )
                val typedArray = licensesMenuActivity.I
                licensesMenuActivity.F =
                    licensesMenuActivity.findViewById<ListView>(
                        (typedArray.first as Resources).getIdentifier(
                            "license_list",
                            "id",
                            typedArray.second as String
                        )
                    )
                // The activity is passed as both adapter arguments; the adapter is stored in G and
                // set on list F. Item clicks go to an EmitContinuation with code 1.
                val adapter = LicenseListAdapter(
                    licensesMenuActivity,
                    licensesMenuActivity
                )
                licensesMenuActivity.G = adapter
                licensesMenuActivity.F.setAdapter(adapter)
                licensesMenuActivity.F.setOnItemClickListener(EmitContinuation(this, 1))
                return
            }
        }
    }

    fun isSupported(s: String?): Boolean {
        return false
    }

    /**
     * Builds the call path as "/" plus the method's full name, so a full name "svc/Call" gives
     * "/svc/Call".
     */
    fun writePayload(call: Z_2?, bs: ByteArray?) {
        TraceSection.begin()
        var path = "/" + (target as CallStream).method.fullName
        // A non-null payload marks the stream as carrying a query payload and appends "?" plus
        // d_2.e.c applied to the payload size and bytes.
        if (bs != null) {
            (target as CallStream).hasQueryPayload = true
            val builder = StringHelpers.newBuilderWithStrings(path, "?")
            val encoding = d_2.e
            path = builder.append(encoding.c(bs.size, bs)).toString()
        }
        try {
            // Headers are written while holding the stream state's lock, and the trace section is
            // closed in finally even if writing throws.
            synchronized((target as CallStream).state.lock) {
                StreamWriter.writeHeaders((target as CallStream).state, call, path)
            }
        } finally {
            TraceSection.end()
        }
    }

    /**
     * Only a reply with status 0 and a non-null attribute list is processed; any other reply
     * returns without notice.
     */
    override fun onCommandResponse(device: BluetoothDevice?, cmd: CommandBase?) {
        val sysInfoCmd = cmd as GetSysInfoCmd
        if (sysInfoCmd.status != 0) return
        val resp = sysInfoCmd.response as SysInfoResponse?
        if (resp == null || resp.attrs == null) return
        var index = 0
        val attrs = resp.attrs
        val count = attrs.size
        while (index < count) {
            val attr = attrs[index]
            // The type byte is masked to its unsigned value before comparing, so a byte of -2
            // reads as 254 and is skipped. Each attribute of type 2 is passed to the listener
            // together with the device.
            if ((attr.type.toInt() and 0xff) == 2) {
                (target as StorageStatusListener).onStorageAttribute(device, attr)
            }
            index++
        }
    }

    override fun onErrCode(device: BluetoothDevice?, error: BaseError?) {
        JL_Log.w(
            "RcspFileBrowseHandler",
            "syncDeviceStorageStatus",
            "onErrCode : $error"
        )
    }

    /**
     * When a session is due at the current time, newSessionFlag is set first. A session starts
     * here only if the process importance is 100, which the log line treats as foreground.
     * Otherwise the flag stays set, and the next onForeground call, which checks the flag, starts
     * the session.
     */
    fun checkForeground() {
        val component = target as SessionComponent
        component.checkThread()
        val core = component.core as AnalyticsCore
        val preferences = core.preferences
        AnalyticsCore.verifyStore(preferences)
        if (preferences.shouldStartSession(java.lang.System.currentTimeMillis())) {
            val preferences2 = core.preferences
            AnalyticsCore.verifyStore(preferences2)
            preferences2.newSessionFlag.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == 100) {
                val log = core.logger
                AnalyticsCore.verifyLog(log)
                log.verboseLog.log("Detected application was in foreground")
                startSession(java.lang.System.currentTimeMillis(), false)
            }
        }
    }

    /**
     * Level is i - 1: 1 picks debug, 2 the error family, 4 verbose, 5 the warning family, and 3 or
     * any other value info. Within a family, z picks the service log, else z2 false picks the
     * internal log, else the plain one. For example, i = 5 with both flags false gives
     * internalWarningLog.
     */
    fun logEventByLevel(i: Int, str: String?, list: List<*>, z: Boolean, z2: Boolean) {
        val level = i - 1
        val core = (target as DragState).core as AnalyticsCore
        val log = core.logger
        AnalyticsCore.verifyLog(log)
        val writer = when (level) {
            0 -> log.debugLog
            1 -> if (z)      log.serviceErrorLog
            else     if (!z2) log.internalErrorLog
            else             log.errorLog
            3 -> log.verboseLog
            4 -> if (z)      log.serviceWarningLog
            else     if (!z2) log.internalWarningLog
            else             log.warningLog
            else -> log.infoLog
        }
        // Lists of one to three values use the matching call; an empty or longer list logs only
        // the message, and its values are dropped.
        when (list.size) {
            1 -> {
                writer.logValue(list[0], str)
            }
            2 -> {
                writer.logPair(str, list[0], list[1])
            }
            3 -> {
                writer.logTriple(str, list[0], list[1], list[2])
            }
            else -> {
                writer.log(str)
            }
        }
    }

    /**
     * Requires both the thread check and the ready check to pass. shouldStartSession is evaluated
     * before sessionTime is overwritten, so it compares the timestamp against the previously
     * stored time.
     */
    fun onForeground(timestampMillis: Long, boolean: Boolean) {
        val component = target as SessionComponent
        component.checkThread()
        component.checkReady()
        val core = component.core as AnalyticsCore
        val preferences = core.preferences
        AnalyticsCore.verifyStore(preferences)
        if (preferences.shouldStartSession(timestampMillis)) {
            val preferences2 = core.preferences
            AnalyticsCore.verifyStore(preferences2)
            preferences2.newSessionFlag.set(true)
            J3_2.b()
            // The session start hook runs only when the NEW_SESSION_CALLBACK flag is on.
            if (core.config.getFlag(null, ServiceController.NEW_SESSION_CALLBACK)) {
                core.sessionHooks().onSessionStart()
            }
        }
        val preferences3 = core.preferences
        AnalyticsCore.verifyStore(preferences3)
        preferences3.sessionTime.setTime(timestampMillis)
        val preferences4 = core.preferences
        AnalyticsCore.verifyStore(preferences4)
        // The flag may also have been set earlier by checkForeground, so a pending session starts
        // here even if this call did not set it.
        if (preferences4.newSessionFlag.get()) {
            startSession(timestampMillis, boolean)
        }
    }

    /**
     * An inactive core returns here without clearing newSessionFlag, so the session stays pending
     * for a later call.
     */
    fun startSession(timestampMillis: Long, boolean: Boolean) {
        val component = target as SessionComponent
        component.checkThread()
        val core = component.core as AnalyticsCore
        if (!core.isActive()) return

        val preferences = core.preferences
        AnalyticsCore.verifyStore(preferences)
        preferences.sessionTime.setTime(timestampMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val log = core.logger
        AnalyticsCore.verifyLog(log)
        // The logged time is elapsedRealtime, not the wall-clock timestamp given as the argument.
        log.verboseLog.logValue(elapsedRealtime, "Session started, time")

        // session id is the start time in seconds
        val seconds = timestampMillis / 1000L
        val eventLogger = core.eventLogger
        AnalyticsCore.verifyEventLogger(eventLogger)
        // Integer division truncates, so a timestamp of 12345 ms gives a session id of 12.
        eventLogger.setUserProperty(timestampMillis, seconds, "auto", "_sid")

        val preferences2 = core.preferences
        AnalyticsCore.verifyStore(preferences2)
        // The flag is cleared only after "_sid" is stored, and before the "_s" event is logged.
        preferences2.newSessionFlag.set(false)

        val bundle = Bundle()
        bundle.putLong("_sid", seconds)
        // "_aib" is added only when the BACKGROUND_SESSION_PARAM flag is on and the caller passes
        // true; checkForeground always passes false.
        if (core.config.getFlag(null, ServiceController.BACKGROUND_SESSION_PARAM) && boolean) {
            bundle.putLong("_aib", 1L)
        }
        val eventLogger2 = core.eventLogger
        AnalyticsCore.verifyEventLogger(eventLogger2)
        eventLogger2.logTimedEvent(timestampMillis, bundle, "auto", "_s")

        W2_2.b.a.a() as X2_2
        // A stored referrer is sent as an "_ssr" event only when the SESSION_REFERRER_PARAM flag
        // is on and the referrer is non-empty.
        if (core.config.getFlag(null, ServiceController.SESSION_REFERRER_PARAM)) {
            val preferences3 = core.preferences
            AnalyticsCore.verifyStore(preferences3)
            val referrer = preferences3.referrerStore.read()
            if (!TextUtils.isEmpty(referrer)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", referrer)
                val eventLogger3 = core.eventLogger
                AnalyticsCore.verifyEventLogger(eventLogger3)
                eventLogger3.logTimedEvent(timestampMillis, bundle2, "auto", "_ssr")
            }
        }
    }

    /**
     * Requires a Service as target and returns the shared core's logger after verifying it.
     */
    fun getAnalytics(): LoadPresetsContinuation {
        val analytics = AnalyticsCore.getInstance(target as Service, null, null).logger
        AnalyticsCore.verifyLog(analytics)
        return analytics
    }
}
