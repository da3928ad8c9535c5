/*
 * Runs one setup task chosen by kind, using the stored payload, extra and flag together with the
 * call's argument. The tasks are starting the device connection chain, requesting a boot count,
 * registering a pair of accessibility actions, starting a firmware update, creating a WebView, or
 * attaching a player lifecycle observer. The general constructor takes kind directly, while the
 * three typed constructors fix kind at 5, 2 and 4 so their payload and extra types match what
 * those branches cast. Each branch returns what it builds, such as the composed chain, the update
 * stream, the WebView or a cleanup handler.
 */
package app.connection

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.K_2
import androidx.media3.exoplayer.ExoPlayer
import app.dispatch.ActionLambda
import app.holder2.DeviceManager
import jsbridge.JsBridge
import app.lifecycle.CleanupHandler
import app.rentenia.session.ApiRequestMapper
import app.rentenia.session.DeviceSessionManager
import app.speech.ActionConsumer
import app.store5.PlayerLifecycleObserver
import app.textselection.PackLoader
import app.textselection.SelectionActionHandler
import app.webview3.BridgeChromeClient
import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetBootCountUseCase
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.external.FotaApi
import com.rentenia.sdk.android.api.model.fota.FotaMode
import com.rentenia.sdk.android.api.model.fota.FotaSettings
import com.rentenia.sdk.android.api.model.fota.FotaTarget
import com.rentenia.sdk.android.api.model.fota.FotaType
import com.rentenia.sdk.android.api.model.fota.SourceType
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import com.rentenia.sdk.android.rtp.RtpActionConsumer
import androidx.compose.runtime.MutableState as Z_2
import java.io.File

class DeviceSetupLambda : (Any?) -> Any? {

    /**
     * Selects the branch in invoke. A value of 5 or anything else outside 0 to 4 falls through to
     * the lifecycle branch.
     */
    val kind: Int
    /**
     * Its meaning depends on the branch: it is passed to the audio loader in kind 0, picks the
     * action pair in kind 2, picks dual or single update in kind 3, skips WebView configuration in
     * kind 4, and is handed to the player observer otherwise.
     */
    val flag: Boolean
    /**
     * Both payload and extra are untyped, and each branch casts them to the types it needs.
     */
    val payload: Any?
    val extra: Any?

    constructor(
        kind: Int,
        payload: Any?,
        extra: Any?,
        flag: Boolean,
    ) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
        this.flag = flag
    }

    // Constructor for ExoPlayer lifecycle observation
    constructor(payload: K_2, flag: Boolean, extra: ExoPlayer) {
        // No branch matches 5, so this constructor always leads to the lifecycle observer branch.
        this.kind = 5
        this.flag = flag
        this.payload = payload
        this.extra = extra
    }

    constructor(
        flag: Boolean,
        payload: L.c_2,
        extra: Mw.y_2,
    ) {
        this.kind = 2
        this.flag = flag
        this.payload = payload
        this.extra = extra
    }

    /**
     * ignoredFlag is not stored, so only flag affects how the WebView is set up.
     */
    constructor(flag: Boolean, payload: JsBridge, ignoredFlag: Boolean, extra: Z_2) {
        this.kind = 4
        this.flag = flag
        this.payload = payload
        this.extra = extra
    }

    override fun invoke(o: Any?): Any? = when (kind) {

        // Device connection flow
        0 -> {
            val device = o as DeviceInteractor
            val manager = payload as DeviceManager
            // Posts kind 5 of ConnectionLambda2, which marks the snapshot as performing a
            // connection change, before any connection work starts.
            manager.eventBus.post(ConnectionLambda2(5))

            val settingsCompletable = manager.initialize(device)
            val scheduled = vv.J_2.S(
                2,
                settingsCompletable.g(ActionConsumer(ConnectionLambda2(6), 9)),
                manager.schedulerProvider.ioScheduler,
            )

            // For this kind, extra holds the device address, which is shared by the connect step,
            // the selection handler, the audio loader and the error logger.
            val address = extra as String
            val connectStep = Fu.d_2(
                ConnectCallable(manager, address, device, 1),
                0,
            )
            val selectionHandler = SelectionActionHandler(device, manager, address)
            val connectFlow = scheduled.b(
                Fu.a_2(2, connectStep, ConnectionFunction(selectionHandler, 5))
            )

            val audioFlow = PackLoader(address, flag, manager)

            val withErrorLog = connectFlow
                .b(Fu.d_2(audioFlow, 0))
                .g(ActionConsumer(ActionLambda(17, manager, address), 7))
            Fu.a_2(1, withErrorLog, ActionRunnable(manager, 0))
        }

        // Boot count
        1 -> GetBootCountUseCase.requestBootCount(
            payload as GetBootCountUseCase,
            extra as Gender,
            flag,
            o as Int?,
        )

        // Accessibility actions, chosen by the flag
        2 -> {
            val registry = o as X0.k
            val source = payload as L.c_2
            val scope = extra as Mw.y_2

            // A true flag registers the actions built with indices 0 and 1, and a false flag
            // registers those with 2 and 3, so each call registers exactly two.
            if (flag) {
                registry.j(
                    X0.j_2.x,
                    X0.a_2(null, L.o_2(source, scope, 0)),
                )
                registry.j(
                    X0.j_2.z,
                    X0.a_2(null, L.o_2(source, scope, 1)),
                )
            } else {
                registry.j(
                    X0.j_2.y,
                    X0.a_2(null, L.o_2(source, scope, 2)),
                )
                registry.j(
                    X0.j_2.A,
                    X0.a_2(null, L.o_2(source, scope, 3)),
                )
            }
            Unit
        }

        // FOTA update
        3 -> {
            val fotaApi = (o as Api).fota as FotaApi
            val file = extra as File
            // In dual mode the same file path is given for both sides. Both modes start an active,
            // typical update, and the resulting stream is returned with a per-item side effect
            // attached.
            val settings: FotaSettings =
                if (flag) {
                    // Dual device
                    FotaSettings(
                        SourceType.Double(
                            file.absolutePath as String,
                            file.absolutePath as String,
                        ),
                        FotaMode.ACTIVE,
                        FotaTarget.DUAL,
                        FotaType.TYPICAL,
                        50,
                    )
                } else {
                    // Single device
                    FotaSettings(
                        SourceType.Single(file.absolutePath),
                        FotaMode.ACTIVE,
                        FotaTarget.SINGLE,
                        FotaType.TYPICAL,
                        50,
                    )
                }
            (payload as DeviceSessionManager)
                .run { fotaApi.startUpdate(settings) }
                .doOnNext(
                    RtpActionConsumer(
                        29,
                        ApiRequestMapper(payload, 0),
                    )
                )
        }

        // WebView creation
        4 -> {
            val context = o as Context
            val webView = WebView(context)
            val chromeClient = BridgeChromeClient(1)

            // A value of -1 is MATCH_PARENT, so the WebView fills its parent in both directions.
            webView.layoutParams = ViewGroup.LayoutParams(-1, -1)

            // When flag is true, the WebView is left unconfigured. Otherwise it is transparent,
            // runs JavaScript with DOM storage, may play media without a user gesture, and exposes
            // the payload bridge to page scripts as "AndroidApp". It also turns off contents
            // debugging, which is a static, process-wide setting.
            if (!flag) {
                webView.setBackgroundColor(0)
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.settings.mediaPlaybackRequiresUserGesture = false
                webView.webChromeClient = chromeClient
                webView.addJavascriptInterface(payload as JsBridge, "AndroidApp")
                WebView.setWebContentsDebuggingEnabled(false)
            }

            // Layer type 2 is LAYER_TYPE_HARDWARE and is applied whatever the flag. The view is
            // then published through the MutableState in extra before being returned.
            webView.setLayerType(2, null)
            (extra as Z_2).value = webView
            webView as Any
        }

        // Lifecycle observation
        else -> {
            // The observer takes the flag and the player from extra, and the lifecycle owner comes
            // from payload.
            val observer = PlayerLifecycleObserver(flag, extra as ExoPlayer)
            val lifecycleOwner = payload as K_2

            lifecycleOwner.lifecycle.a(observer)

            // The returned handler holds both the owner and the observer it was registered with.
            CleanupHandler(
                9,
                lifecycleOwner,
                observer,
            )
        }
    }
}
