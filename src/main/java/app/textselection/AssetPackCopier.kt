/*
 * Copies one asset, found under the folder named by the pack's sixth slot, into the file at path.
 * extractPack runs it through Completable.fromCallable, so the copy happens only when that
 * Completable is subscribed.
 */
package app.textselection

import app.core.holder.TaggedHolder as Tuple6
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

class AssetPackCopier(
    private val onVoLessRoom: Boolean,
    private val childTaskSegmentMode: DefaultLanguagePack,
    private val modelDir: String,
    private val pack: Tuple6,
    private val zipName: String,
    private val path: String,
) : Callable<Unit> {

    override fun call() {
        // Start from an empty target folder when requested.
        if (onVoLessRoom) {
            File(modelDir).deleteRecursively()
            File(modelDir).mkdirs()
        }
        // Both streams are closed by use even when copying throws. When no wipe runs, the folder
        // holding path must already exist.
        childTaskSegmentMode.context.assets
            .open((pack.sixth as String) + File.separator + zipName)
            .use { src ->
                FileOutputStream(File(path)).use { dst ->
                    src.copyTo(dst, 8192)
                }
            }
    }
}
