package app.coroutine.resume

import app.appkit.GetEqPresetsUseCase
import app.logging.Logger2
import app.quaridex.cache.RenteniaAppKitRepository
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import quaridex.data.DropOldestChannels
import webview.RawEventForWebView

/**
 * Sends the web app, once it has loaded (GeneralAction.APP_DID_LOAD), what it needs to build
 * shortcuts: the EQ presets the headset supports and which hearing modes (ANC, transparency) it
 * has. Both go out on the "general" channel in the bridge's notify form
 * (`RentaNex.notify('general', type, new Uint8Array([...]))`):
 * [InitEventType.EQ_PRESETS] carries the preset ids (field 1, repeated string),
 * [InitEventType.HEARING_MODES] the ANC (field 1) and transparency (field 2) support flags.
 */
class DispatchInitEventsUseCase(
    private val getEqPresetsUseCase: GetEqPresetsUseCase,
    private val appKitRepository: RenteniaAppKitRepository,
    private val webViewBridgeDataSource: DropOldestChannels,
) {

    /** The notify types of the init events on the "general" channel. */
    enum class InitEventType(val number: Int) {
        EQ_PRESETS(1),
        HEARING_MODES(2),
    }

    suspend fun dispatch() {
        // The presets are kept while the hearing-mode support is read (ListResumeContinuation).
        val eqPresets = getEqPresetsUseCase.loadEqPresets()
        val ancSupported = appKitRepository.fetchAncSupport()
        val transparencySupported = appKitRepository.fetchTransparencySupport()

        send(InitEventType.EQ_PRESETS) { out -> eqPresets.forEach { out.writeString(1, it) } }
        send(InitEventType.HEARING_MODES) { out ->
            out.writeBool(1, ancSupported)
            out.writeBool(2, transparencySupported)
        }
        Logger2.instance.debug(
            "PLK | DispatchInitEventsUseCase | init events sent: eq=$eqPresets, anc=$ancSupported, transparency=$transparencySupported"
        )
    }

    private fun send(type: InitEventType, write: (CodedOutputStream) -> Unit) {
        val bytes = ByteArrayOutputStream()
        val out = CodedOutputStream.newInstance(bytes)
        write(out)
        out.flush()
        val payload = bytes.toByteArray().joinToString(", ") { it.toUByte().toString() }
        webViewBridgeDataSource.resultFlow.tryEmit(
            RawEventForWebView("RentaNex.notify('general', ${type.number}, new Uint8Array([$payload]))")
        )
    }
}
