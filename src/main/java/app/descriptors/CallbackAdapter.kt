/*
 * Adapts one object to many callback interfaces: the constructors store a forwarding object in
 * target, and kind chooses behaviour wherever one method serves several roles. Most overrides cast
 * target to the type they need and delegate to it, so an instance built with the wrong target for
 * the method called fails with ClassCastException. target is mutable. onRegistered replaces it
 * with the breadcrumb handler that onEvent later reads, and putAll creates its map in target on
 * first use. The breadcrumb, crash and analytics paths log under the same tag and send their work
 * to the controller's background worker.
 */
package app.descriptors

import analytics.AnalyticsEventLogger
import android.media.MediaCodec
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import breadcrumbs.AnalyticsEventReceiver
import breadcrumbs.BreadcrumbSource
import bridge.TaskBridge
import buffers.Buffer
import codec.BufferEnqueuer
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.google.android.material.appbar.AppBarLayout
import com.google.common.collect.D_2
import com.google.common.collect.J_2
import com.google.common.collect.X_2
import com.google.common.collect.Y_2
import com.google.common.collect.Z_2
import com.google.common.collect.b0_2
import connector.AnalyticsConnector
import crashreport.BreadcrumbHandler
import crashreport.CrashController
import crashreport.LogWriteTask
import crashreport.TaskUtils
import crashreport.UncaughtExceptionTask
import decoder.CryptoData
import dismissal.DismissHandler
import errors.FeatureError
import events.VendorEvent
import fragments.FragmentTreeNode
import fragments.ManagerFragment
import fragments.SupportManagerFragment
import insets.OnApplyWindowInsetsListener
import insets.WindowInsetsCompat
import org.json.JSONException
import org.json.JSONObject
import packages.PackageFragment
import pools.Pool
import profile.DiagnosticsCallback
import repository.VoiceRepository
import settings.SettingsProvider
import sheets.SheetDismissHandler
import source.SourceElement
import storage.StorageUtils
import tasks.Continuation
import tasks.Task
import tasks.TaskCompletionSource
import text.TextSplitter
import app.experience5.DismissibleDialog
import vendor.QtilVendor
import voice.VoiceItem
import voice.VoiceRequest
import voice.VoiceResponse
import voice.VoiceResult
import java.io.Serializable
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/** Shared implementation of several callbacks; [kind] selects which one an instance serves. */
class CallbackAdapter(@JvmField var target: Any?, @JvmField val kind: Int) :
    SourceElement, BufferEnqueuer, DiagnosticsCallback, BreadcrumbSource, AnalyticsEventLogger, AnalyticsEventReceiver,
    Continuation, com.google.common.base.o_2, FragmentTreeNode, DismissHandler, OnApplyWindowInsetsListener,
    SheetDismissHandler {

    /**
     * Leaves target null for roles whose target is set later, such as onRegistered or putAll; the
     * Boolean is not read.
     */
    constructor(kind: Int, ignored: Boolean) : this(null, kind)

    constructor(packageFragment: PackageFragment) : this(packageFragment, 1)

    /**
     * Wraps the flag in an AtomicBoolean and always selects kind 21.
     */
    constructor(async: Boolean) : this(AtomicBoolean(async), 21)

    /**
     * Picks a fresh target by kind: 24 gets Buffer(8), 29 gets Pool(4), and every other kind gets
     * an AtomicInteger starting at 0.
     */
    constructor(kind: Int) : this(
        when (kind) {
            24 -> Buffer(8)
            29 -> Pool(4)
            else -> AtomicInteger(0)
        },
        kind,
    )

    /**
     * Kind 11 ignores the task and returns what the wrapped Callable yields.
     */
    override fun onTaskComplete(task: Task): Any? = when (kind) {
        11 -> (target as Callable<*>).call()
        else -> {
            // Copies the task's outcome into the bridge's completion source, either as a result or
            // as an exception, and returns null.
            if (task.isSuccessful()) {
                ((target as TaskBridge).completionSource as TaskCompletionSource).setResult(task.getResult())
            } else {
                ((target as TaskBridge).completionSource as TaskCompletionSource).setException(task.getException())
            }
            null
        }
    }

    override fun setParameters(params: Bundle?) {
        (target as MediaCodec).setParameters(params)
    }

    /**
     * The interface passes flags before the timestamp, and the arguments are reordered here for
     * MediaCodec; the offset is always 0.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Offset is fixed at 0 and the platform crypto info is taken from the wrapper.
     */
    override fun queueSecureInputBuffer(index: Int, info: CryptoData, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, info.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    override fun onResultReceived(resultCode: Int, resultData: Serializable?) {
        // Codes 9, 0, negatives and anything above 11 map to an empty message.
        val diagnosticCode: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Failure codes 6 to 8 are logged as errors with resultData cast to Throwable, so
        // resultData must be a Throwable or null for them. For example, code 7 logs
        // "RESULT_IO_EXCEPTION" with its exception. Every code, logged either way, is then passed
        // to the receiver.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            Log.e("ProfileInstaller", diagnosticCode, resultData as Throwable?)
        } else {
            Log.d("ProfileInstaller", diagnosticCode)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun waitUntilQueued() {}

    override fun flush() {}

    override fun iterate(splitter: TextSplitter, sequence: CharSequence?): Iterator<*> =
        com.google.common.base.n_2(this, splitter, sequence, 0)

    override fun shutdown() {}

    override fun start() {}

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val target = this.target as AppBarLayout
        // When the bar does not fit system windows, null is stored, so the insets are treated as
        // absent.
        val newInsets: WindowInsetsCompat? = if (target.fitsSystemWindows) insets else null
        // Work happens only when the stored insets change, which avoids a relayout on every
        // dispatch.
        if (!Objects.equals(target.lastInsets, newInsets)) {
            target.lastInsets = newInsets
            // The bar draws itself only when it has a status bar foreground and a positive top
            // inset.
            target.setWillNotDraw(!(target.statusBarForeground != null && target.topInset > 0))
            target.requestLayout()
        }
        // The insets are returned unchanged, so children still receive them.
        return insets
    }

    override fun toString(): String = when (kind) {
        // Kind 1 prints the fragment followed by the keys of its binary-class map, read through
        // the first delegated property.
        1 -> {
            val packageFragment = target as PackageFragment
            "$packageFragment: " + (StorageUtils.getValue(
                packageFragment.binaryClassesValue,
                PackageFragment.delegatedProperties[0],
            ) as Map<*, *>).keys
        }
        18 -> "${super.toString()}{fragment=${target as ManagerFragment?}}"
        19 -> "${super.toString()}{fragment=${target as SupportManagerFragment?}}"
        else -> super.toString()
    }

    override fun onDismissRequested() {
        (target as DismissibleDialog).dismissAllowingStateLoss()
    }

    override fun logEvent(bundle: Bundle) {
        (target as AnalyticsConnector).logEvent("clx", "_ae", bundle)
    }

    override fun onRegistered(handler: BreadcrumbHandler?) {
        // Later onEvent calls read this handler; before registration target is null and events are
        // dropped.
        this.target = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    fun buildMultimapView(): Z_2 {
        val map = (target as com.google.common.collect.s_2).e()
        val factory = Y_2()
        val multimap = Z_2(map)
        multimap.f = factory
        return multimap
    }

    override fun dismissSheet() {
        (target as DismissibleDialog).dismissAllowingStateLoss()
    }

    override fun onEvent(name: String?, params: Bundle?) {
        // A null target, as before onRegistered, silently skips the event.
        val firebaseAnalytics = target as BreadcrumbHandler?
        if (firebaseAnalytics != null) {
            try {
                val eventJson = "$FIREBASE_EVENT:" + eventToJson(name, params)
                val handler = firebaseAnalytics.core
                // The timestamp is relative to the handler's start. For example, a start of 1000
                // ms and a current time of 4500 ms give 3500.
                val timestamp = System.currentTimeMillis() - handler.startTime
                val controller = handler.controller
                controller.backgroundWorker.submit(LogWriteTask(controller, timestamp, eventJson))
            } catch (e: JSONException) {
                // A bundle value that cannot be serialized drops the breadcrumb, and only a
                // warning is logged.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    fun handleUncaughtException(settingsData: SettingsProvider, thread: Thread, ex: Throwable) {
        val handler = target as CrashController
        // Locking on the controller makes concurrent uncaught exceptions run one at a time.
        synchronized(handler) {
            val message = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            // The crash time is read before the task is queued, so queueing delay is not counted.
            val currentTimeMillis = System.currentTimeMillis()
            val backgroundWorker = handler.backgroundWorker.submitTask(
                UncaughtExceptionTask(handler, currentTimeMillis, ex, thread, settingsData)
            )
            try {
                // Blocks the crashing thread until the task finishes; any failure is logged and
                // not rethrown.
                TaskUtils.await(backgroundWorker)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    suspend fun collectVoiceResults(requests: VoiceRequest): Any? {
        val results = ArrayList<VoiceResult>()
        for (entry in requests.items as Iterable<*>) {
            val item = entry as VoiceItem
            // Every lookup uses the fixed language en-US.
            val language = VoiceLanguage("en-US")
            val response = (target as VoiceRepository).fetchWakeWord(item.phrase, language) as VoiceResponse?
            val result = if (response == null) null else VoiceResult(item.type, item.phrase, response)
            if (result != null) {
                results.add(result)
            }
        }
        return results
    }

    fun onFeaturesError(throwable: FeatureError) {
        val controller = this.target as QtilVendor
        (controller.featureRequests.clear()).also {
            Log.w(
                "QTILV3Vendor",
                "[onFeaturesError] Fetching the supported features resulted in error=$throwable",
            )
        }
        // The error is published as a VendorEvent with code 1.
        controller.publisher.publish(VendorEvent(1, throwable))
    }

    fun putAll(key: String, vararg values: Any?) {
        val iterable: Iterable<Any?> = Arrays.asList(*values)
        val iterator = iterable.iterator()
        // With no values, nothing happens, and target stays as it was, possibly null.
        if (iterator.hasNext()) {
            var builderMap = target as com.google.common.collect.w_2?
            if (builderMap == null) {
                builderMap = com.google.common.collect.w_2.a()
                target = builderMap
            }
            var valuesBuilder = builderMap.get(key) as D_2?
            if (valuesBuilder == null) {
                // The initial capacity is the value count with a minimum of 4: two values give 4,
                // and ten give 10.
                valuesBuilder = J_2.p(if (iterable is Collection<*>) Math.max(4, iterable.size) else 4)
                var map = target as com.google.common.collect.w_2?
                if (map == null) {
                    map = com.google.common.collect.w_2.a()
                    target = map
                }
                map.put(key, valuesBuilder)
            }
            while (iterator.hasNext()) {
                val value = iterator.next()
                // Each value is passed with its key to s_2.c before it is added to the key's
                // builder.
                com.google.common.collect.s_2.c(key, value)
                valuesBuilder.a(value)
            }
        }
    }

    companion object {
        /** Prefix of breadcrumbs that come from analytics events. */
        private const val FIREBASE_EVENT = "\$A\$"

        @JvmStatic
        fun newImmutableBuilder() = X_2(b0_2.a)

        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(eventName: String?, eventBundle: Bundle?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            // A null bundle throws NullPointerException here, because of the !! operator.
            for (key in eventBundle!!.keySet()) {
                @Suppress("DEPRECATION")
                parameters.put(key, eventBundle.get(key))
            }
            // For example, name "purchase" with bundle {value=5} gives
            // {"name":"purchase","parameters":{"value":5}}.
            event.put("name", eventName)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
