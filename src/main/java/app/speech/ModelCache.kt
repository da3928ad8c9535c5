/*
 * Caches speech models in one map. getModel builds a whisper model container once per context path
 * and prompt. loadModel keeps a Vosk Model per directory and reloads it when the directory's total
 * file size, taken from directorySize, changes. Failures surface as RuntimeException or
 * ModelException.
 */
package app.speech

import android.util.Log
import app.translation.NativeContextHolder
import app.voice2.ModelContainer
import com.rentenia.speechtotext.android.exception.ModelException
import org.vosk.Model
import java.io.File
import whisper.WhisperNative

class ModelCache(val type: Int) {

    /**
     * Holds two kinds of value: ModelContainer from getModel and Pair(size, Model) from
     * loadModel, each under its own key.
     */
    val models = HashMap<String, Any>()

    fun getModel(path: String, whisperCtxPath: String, prompt: String, language: String?, translate: Boolean): ModelContainer {
        val key = whisperCtxPath + prompt
        var model = models[key]
        if(model == null){
            // A zero handle means no native context was created; this throws and caches nothing
            // under key.
            val native = WhisperNative.instance.initContext(whisperCtxPath)

            if (native != 0L){
                val context = NativeContextHolder(5)
                context.handle = native
                model = ModelContainer(model = WhisperModel(context, prompt, language, translate), grammar = path, path = whisperCtxPath)
            }else{
                throw RuntimeException("Couldn't create context with path $whisperCtxPath")
            }
            models[key] = model
        }
        return model as ModelContainer
    }

    @Throws(ModelException::class)
    fun loadModel(path: String, grammar: String?): ModelContainer {
        try {
            val modifyTime = directorySize(File(path))

            val cached = models[path] as Pair<Long, Model?>?
            var model = if (cached != null && modifyTime != cached.first) {
                Log.d("STT", "Recache model")
                (models.remove(path) as Pair<Long, Model?>?)?.second?.close()
                models[path] = Pair(modifyTime, Model(path))
                (models[path] as Pair<Long, Model?>).second
            } else if (cached != null) {
                Log.d("STT", "Use cached model")
                cached.second
            } else {
                null
            }

            if (model == null) {
                Log.d("STT", "Create new model")
                models[path] = Pair(modifyTime, Model(path))
                model = (models[path] as Pair<Long, Model?>).second
            }
            return ModelContainer(model = model!!, grammar = grammar, path = path)
        } catch (e: Exception) {
            // Every failure, including a Model constructor error, becomes a ModelException
            // carrying e's message and e's own cause.
            throw ModelException(e.message, e.cause)
        }
    }

    companion object {

        @JvmStatic
        fun directorySize(path: File): Long {
            var length: Long = 0
            return if(path.isFile){
                path.length()
            }else{
                // Sums file lengths recursively; a path that cannot be listed, such as a missing
                // one, adds 0.
                for (file in path.listFiles() ?: return length) length += directorySize(file)
                length
            }
        }

    }

    init {
        if(type == 2) {
            HashMap<String, Any>()
        }
    }
}
