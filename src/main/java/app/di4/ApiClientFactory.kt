/*
 * Runs one of ten branches picked by the kind given at construction, building an object or doing a
 * side effect on each call. The three constructor values are untyped. Each branch casts them to
 * what it needs, so a kind paired with the wrong arguments fails with a ClassCastException only
 * when invoked. Kinds 0 and 1 wrap a Retrofit service from NetworkModule in an SDK client, and
 * kind 2 builds a StoreConfig. Each of these three logs a level-3 entry with the instance's hash
 * code under the Logger2 tag before returning it. The other kinds return Unit, a Config or a
 * certificate list.
 */
package app.di4

import android.widget.Button
import api.baseurl.ApiBaseUrlRepository
import app.audio6.EventMapBuilder
import app.audio6.TestFlowEvent
import app.auth3.StoreConfig
import app.holder2.DeviceManager
import app.di.VolumeInterruptionDialogs
import app.hearing.mapping.PersonalizationMapper
import app.store2.Logger2
import app.interruption.Config
import app.media3.AppHelper
import app.testflow.databinding.RalroTraBinding
import app.testflow.session.TestSession
import app.testflow.state.CountdownState
import ralrotra.SetupRalroTraData
import app.util.MapUtils
import io.mimi.hte.TestScriptType
import io.mimi.sdk.core.api.ClientCredentials
import io.mimi.sdk.core.api.auth.AuthApi
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.personalization.PersonalizationApi
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient
import io.mimi.sdk.core.securestore.AuthStore
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.shared.RalroTraSeekBar
import io.mimi.sdk.testflow.steps.setup.testtype.TestTypeDetailContentSection
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import testflow.events.TestEventName

// Factories for API clients and assorted callbacks, selected by kind.
internal class ApiClientFactory(private val kind: Int, private val source: Any?, private val target: Any?, private val extra: Any?) : () -> Any {
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            val svc = NetworkModule.getRetrofit(target as NetworkModule).create(AuthApi::class.java)
            val client = AuthApiClient(svc, extra as ClientCredentials)
            AppHelper.createLogEntry((source as Logger2).tag, 3, "Instance created: AuthApiClient (tag=${client.hashCode()})", null)
            client
        }
        1 -> {
            val svc = NetworkModule.getRetrofit(target as NetworkModule).create(PersonalizationApi::class.java)
            val client = PersonalizationApiClient(svc, extra as PersonalizationMapper)
            AppHelper.createLogEntry((source as Logger2).tag, 3, "Instance created: PersonalizationApiClient (tag=${client.hashCode()})", null)
            client
        }
        2 -> {
            // Reading value forces both lazies, so the auth store and the base-URL repository are
            // created here if they do not exist yet. The casts fail if either lazy holds another
            // type.
            val tokens = (target as DeviceManager).instance.value as AuthStore
            val factory = (extra as CoreComponent).apiBaseUrlRepository.value as ApiBaseUrlRepository
            val instance = StoreConfig(tokens, factory)
            AppHelper.createLogEntry((source as Logger2).tag, 3, "Instance created: ${StoreConfig::class.java.simpleName} (tag=${instance.hashCode()})", null)
            instance
        }
        3 -> {
            (source as Function0<*>).invoke()
            (target as VolumeInterruptionDialogs).onInterruption?.invoke(extra as TestEventName)
            Unit
        }
        4 -> {
            val view = source as Q0.a_2
            view.removeOnAttachStateChangeListener(target as Gn.n_2)
            G4.d_2.s(view).a.remove(extra as Q0.N0_2)
            Unit
        }
        5 -> {
            val isTimerPTT = source as Boolean?
            val session = target as TestSession
            Config(
                shouldCancelTimer = true,
                shouldPlayStopLoopSound = isTimerPTT != true || session.state !is CountdownState,
                shouldFixRecordingTime = (session.testScriptType == TestScriptType.PTT || session.testScriptType == TestScriptType.PTT_6_OCT) && TestSession.isRecordingTimeFixEnabled,
                shouldEnableLiveInUi = true,
                isTimerCountingDown = session.state is CountdownState,
                currentDotIndex = (extra as () -> Int?)(),
            )
        }
        6 -> {
            (source as Function0<*>).invoke()
            val reporter = (target as TestTypeDetailContentSection).analyticsReporter
            val properties = EventMapBuilder.withTestType(MapUtils.entryOf("io.mimi.sdk.testflow", bv.w_2.a), extra as TestType)
            reporter.tracker.track(TestFlowEvent(properties), null)
            Unit
        }
        7 -> {
            val cleaner = (source as ix.l).b
            val certificates = target as List<Certificate>
            // When source has no b, the certificates pass through unchanged. Either way each entry
            // is then cast, so a certificate that is not X509 throws.
            val chain = if (cleaner != null) cleaner.j(extra as String, certificates) else certificates
            chain.map { it as X509Certificate }
        }
        8 -> {
            val b = source as RalroTraBinding
            (b.seekBar as RalroTraSeekBar).setVolumeProgress((target as SetupRalroTraData).volumeSeekbarValue)
            (b.button as Button).setVisibility(4)
            b.content.setVisibility(0)
            (extra as () -> Any?)()
            Unit
        }
        else -> {
            // Unlike kind 7, a null b here throws a NullPointerException instead of passing the
            // certificates through.
            val cleaner = (source as ix.l).b!!
            val certificates = (target as ix.w_2).a()
            cleaner.j((extra as ix.a_2).h.d, certificates)
        }
    }
}
