package data

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.File
import java.io.OutputStream
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Prepares the assistant's curated sound of one voice model (Luna.initializeLuna): the file at
 * `path` (a URL, fetched with [downloader], or a local file) is stored as `<model>.<format>` in the
 * [voice] folder, decoded to raw PCM by [converter] when the format is "pcm". [storage] holds the
 * fetched original while it is converted.
 */
class CurationManager(
    private val storage: File,
    private val voice: File,
    private val downloader: OkHttpClient,
    private val converter: PcmConverter,
) {

    /** Returns the prepared file; a file prepared earlier is kept. Failures propagate. */
    fun applyCuration(path: String, model: String, format: String): File {
        val target = File(voice.apply { mkdirs() }, "$model.$format")
        if (target.exists()) return target
        val source = if (path.startsWith("http://") || path.startsWith("https://")) {
            val fetched = File(storage.apply { mkdirs() }, "$model.download")
            downloader.newCall(Request.Builder().url(path).build()).execute().use { response ->
                check(response.isSuccessful) { "LNA | CurationManager | download failed: ${response.code}" }
                fetched.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            }
            fetched
        } else {
            File(path)
        }
        if (format == "pcm") {
            target.outputStream().use { converter.decode(source, it) }
        } else {
            source.copyTo(target, overwrite = true)
        }
        if (source.parentFile == storage) source.delete()
        return target
    }
}

/** Decodes a compressed sound file (its first audio track) to raw 16-bit PCM. */
class PcmConverter {

    fun decode(source: File, out: OutputStream) {
        val extractor = MediaExtractor()
        extractor.setDataSource(source.path)
        val track = (0 until extractor.trackCount).first {
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
        }
        extractor.selectTrack(track)
        val format = extractor.getTrackFormat(track)
        val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
        codec.configure(format, null, null, 0)
        codec.start()
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        var outputDone = false
        while (!outputDone) {
            if (!inputDone) {
                val inIndex = codec.dequeueInputBuffer(10_000)
                if (inIndex >= 0) {
                    val size = extractor.readSampleData(codec.getInputBuffer(inIndex)!!, 0)
                    if (size < 0) {
                        codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        inputDone = true
                    } else {
                        codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                        extractor.advance()
                    }
                }
            }
            val outIndex = codec.dequeueOutputBuffer(info, 10_000)
            if (outIndex >= 0) {
                val buffer = codec.getOutputBuffer(outIndex)!!
                val chunk = ByteArray(info.size)
                buffer.position(info.offset)
                buffer.get(chunk)
                out.write(chunk)
                codec.releaseOutputBuffer(outIndex, false)
                outputDone = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
            }
        }
        codec.stop()
        codec.release()
        extractor.release()
    }
}
