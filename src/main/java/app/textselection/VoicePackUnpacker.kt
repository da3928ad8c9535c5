package app.textselection

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream

/**
 * The voice-pack role of the [PackLoader] grab-bag (its DefaultLanguagePack constructor), split out
 * for [DefaultLanguagePack.extractPack]: after the copy, unpacks the zip at [path] into its own
 * folder on the file manager's io scheduler when [unpack] is set, and then gives true; without
 * [unpack] it gives true at once.
 */
class VoicePackUnpacker(
    private val unpack: Boolean,
    private val owner: DefaultLanguagePack,
    private val path: String,
) : Callable<Single<Boolean>> {

    override fun call(): Single<Boolean> {
        if (!unpack) {
            // Nothing to unpack: completes at once with true.
            return Single.just(true)
        }
        val manager = owner.fileManager
        return Completable.fromAction { unzip(File(path)) }
            .subscribeOn(manager.scheduler.io())
            .toSingleDefault(true)
    }

    /** Writes every entry of [zip] below the folder the zip lies in. */
    private fun unzip(zip: File) {
        val target = zip.parentFile ?: File(".")
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val base = target.canonicalFile
                val out = File(base, entry.name).canonicalFile
                if (!out.toPath().startsWith(base.toPath())) {
                    throw IOException("Zip entry lies outside the target folder: ${entry.name}")
                }
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    FileOutputStream(out).use { input.copyTo(it, 8192) }
                }
                input.closeEntry()
                entry = input.nextEntry
            }
        }
    }
}
