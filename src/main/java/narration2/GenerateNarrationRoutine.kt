/*
 * Is a suspend function over a NarrationRequest that writes one debug log line and then throws
 * before any media item is built.
 */
package narration2

import android.net.Uri
import app.assistant3.OnClientMediaItem
import java.io.File
import app.logging.Logger2
import androidx.media3.common.MediaItem as MediaSourceItem

class GenerateNarrationRoutine : suspend (NarrationRequest) -> Unit {
    override suspend fun invoke(request: NarrationRequest) {
        // The message is built from fixed values, so it reads the same for every request.
        Logger2.debug("LNA | OnClientNarration | started generation of Narration for: " + null + " -- last part in answer: " + false)
        // The narrator is never initialized, so generation always stops here.
        val file: File = throw UninitializedPropertyAccessException("lateinit property narrator has not been initialized")
        OnClientMediaItem(false, MediaSourceItem.fromUri(Uri.fromFile(file)), file)
        throw NullPointerException()
    }
}
