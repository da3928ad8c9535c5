/*
 * Tracks whether AI translation is working with one flag. The flag can be decoded from a response,
 * claimed through tryStart, or set by startTranslating and stopTranslating. It also decides
 * whether extractItems unwraps a MetadataRecord before reading its items. The translation calls
 * only store the mode and callback and write log entries.
 */
package app.translation

import app.bits.BitReader
import com.google.common.base.Preconditions
import app.extract.ItemExtractor
import app.metadata.MetadataRecord
import app.telvavio.RawResponse
import app.telvavio.RcspParseException
import app.telvavio.RcspParser
import com.rentenia.sdk.android.transport.utils.toLogString
import com.rentenia.sdk.android.logger.SdkLog
import com.jieli.bluetooth.bean.translation.AudioData
import com.jieli.bluetooth.bean.translation.TranslationMode
import com.jieli.bluetooth.interfaces.rcsp.translation.AITranslationCallback
import com.jieli.bluetooth.interfaces.rcsp.translation.IAITranslationApi
import kotlin.math.min

class AiTranslationSession(
    var working: Boolean = false
) : IAITranslationApi,
    ItemExtractor {

    /**
     * Reads the working flag from the leading bits of the response payload.
     */
    @Throws(RcspParseException::class)
    constructor(parser: RcspParser, response: RawResponse) : this() {
        // Only response types 6 and 3 are accepted; any other type throws
        // IllegalArgumentException.
        Preconditions.checkArgument(response.type == 6 || response.type == 3)
        val payload = response.payload
        // At most 4 bytes are copied, so 10 remaining bytes give 4 and 2 give 2; the read-only
        // duplicate leaves the payload's own position unchanged.
        val length = min(4, payload.remaining())
        val buf = ByteArray(length)
        payload.asReadOnlyBuffer().get(buf)

        val bitReader = BitReader(length, buf, 0.toByte(), 2)
        // An empty payload means the session is not working.
        if (bitReader.isEnd()) {
            working = false
        } else {
            val value = bitReader.signExtend(2)
            // The 2-bit value counts only if the reader hasn't reached its end after reading it;
            // otherwise the reader is closed and RcspParseException is thrown.
            if (!bitReader.isEnd()) {
                working = value != 0
            } else {
                if (value != 3 && value != 0) {
                    bitReader.isEnd()
                }
                bitReader.close()
                throw RcspParseException()
            }
        }
    }

    /**
     * The test and the set happen under the object's lock, so only one caller sees true for each
     * change from false to true; notifyAll wakes threads waiting on this object.
     */
    fun tryStart(): Boolean=
        synchronized(this) {
            if (!working) {
                working = true
                (this as java.lang.Object).notifyAll()
                true
            } else {
                false
            }
        }

    override fun extractItems(item: Any?): Iterable<*> {
        var record = item as MetadataRecord?
        if (working) {
            record = record?.unwrap()
        }
        return record?.items() ?: emptyList<Any>()
    }

    override fun isWorking(): Boolean = working

    /** The mode and the callback of the running translation (the voice-stream plug-in's session). */
    var mode: TranslationMode? = null
    var callback: AITranslationCallback? = null

    /**
     * Sets working without the lock that tryStart takes.
     */
    override fun startTranslating(mode: TranslationMode, callback: AITranslationCallback) {
        working = true
        this.mode = mode
        this.callback = callback
        SdkLog.w("IAITranslationApi startTranslating $mode $callback")
    }

    override fun stopTranslating() {
        working = false
        SdkLog.w("IAITranslationApi stopTranslating")
    }

    /**
     * Audio is only formatted and logged, never forwarded.
     */
    override fun writeAudio(audio: AudioData) {
        val bytes = audio.audioData.toLogString()
        SdkLog.w("IAITranslationApi writeAudio $bytes")
    }
}
