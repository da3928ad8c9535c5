/*
 * Prepares the default voice pack on disk and returns its file paths as PackParameters. invoke
 * reads the pack config from the VoiceControlProvider and derives three folders under the external
 * files dir. If every file is already in place, it returns the parameters at once. Otherwise it
 * builds one sequential chain: config files, then the wake-word zip, then the keyword zip, each
 * through extractPack. The copying flag and the shared subject let callers who arrive mid-copy
 * wait on the running copy instead of starting another one. getDefaultIxmeLin exposes the same
 * result as an RxJava 2 Single.
 */
package app.textselection

import android.content.Context
import app.logging.Logger2
import app.scheduling.SchedulerHolder
import app.voice.control.VoiceControlProvider
import app.core.holder.TaggedHolder as Tuple6
import headphone.playback.PackParameters
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2
import io.reactivex.rxjava3.subjects.SingleSubject
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException

class DefaultLanguagePack(
    val context: Context,
    val fileManager: SchedulerHolder,
    val defaultIxmeLinSource: VoiceControlProvider,
) {
    /**
     * True from the start of a copy until it succeeds, fails or is disposed.
     */
    var copying = false
    /**
     * Replaced at the start of each copy, so waiters only ever see the outcome of the copy that
     * was running when they called invoke.
     */
    var subject: SingleSubject<PackParameters> = SingleSubject.create()

    companion object {
        @JvmStatic
        fun modelDir(context: Context, packName: String?, wwFolderName: String): String {
            val externalFilesDir = context.getExternalFilesDir(null)
            var result = ""
            if (externalFilesDir != null) {
                result = externalFilesDir.path ?: ""
            }
            val separator = File.separator
            val filePath = result + separator
            val lowerCase = "default".lowercase(Locale.getDefault())
            val folder = lowerCase.replace(" ", "")
            val builder = StringBuilder()
            builder.append(filePath)
            builder.append("defaultModels")
            builder.append(separator)
            builder.append(folder)
            builder.append(separator)
            builder.append(packName).append(separator).append(wwFolderName).append("$")
            return builder.append(separator).toString()
        }
    }

    /**
     * The check of copying and the switch to a new subject happen under this object's lock, so two
     * concurrent callers cannot both start a copy.
     */
    @Synchronized
    operator fun invoke(hyphenRange: String? = null): C_2<PackParameters> {
        Logger2.debug("VoiceControl | DefaultLanguagePack | invoke")
        // A copy is already running: hand out the shared pending result.
        if (copying) {
            Logger2.debug("VoiceControl | DefaultLanguagePack | copying - subject returned")
            return subject
        }
        // The slots are read as first name, second pack folder (also used as uuid), third config
        // file, fourth keyword model and fifth wake-word model.
        val packConfig = defaultIxmeLinSource.buildVoiceConfig(hyphenRange)
        val wwModel = packConfig.fifth as String
        val kwModel = packConfig.fourth as String
        val configFile = packConfig.third as String
        val wwDir = modelDir(context, packConfig.second as String, "WWmodel")
        val kwDir = modelDir(context, packConfig.second as String, "KWmodel")
        val configDir = modelDir(context, packConfig.second as String, "config")
        val name = packConfig.first as String
        val uuid = packConfig.second as String
        val modelPath = File(wwDir, wwModel).path
        val kwModelPath = File(kwDir, kwModel).path
        val configPath = File(configDir, configFile).path
        val parameters = PackParameters(name, uuid, modelPath, kwModelPath, configPath)
        Logger2.debug("VoiceControl | DefaultLanguagePack | parameters " + parameters)
        // With no hyphenRange, every command name must be present in the config folder, and an
        // empty name list counts as ready. Otherwise only the one config file is checked.
        val configsReady = if (hyphenRange == null) {
            (defaultIxmeLinSource.getVoiceCommandNames() as Iterable<*>).all {
                isPackComplete(it as String, configDir)
            }
        } else {
            isPackComplete(packConfig.third as String, configDir)
        }
        // The fast path leaves copying and subject untouched.
        if (configsReady && isPackComplete(wwModel, wwDir) && isPackComplete(kwModel, kwDir)) {
            Logger2.debug("VoiceControl | DefaultLanguagePack | already copied.")
            return C_2.just(parameters)
        }
        copying = true
        subject = SingleSubject.create()
        val copied: C_2<Boolean>
        if (hyphenRange == null) {
            // The folder is wiped once here because each per-name extract passes clean as false,
            // so later names do not delete earlier ones.
            File(configDir).deleteRecursively()
            File(configDir).mkdirs()
            val names = p_2.just(defaultIxmeLinSource.getVoiceCommandNames())
            val eachName = names.concatMapIterable { it }
            // Names are copied one at a time, in order. lastOrError keeps only the final result
            // and fails with NoSuchElementException if the name list is empty.
            copied = eachName.concatMapSingle { name -> extractPack(name, configDir, packConfig, false, false) }.lastOrError()
        } else {
            // clean is true here, so the whole config folder is emptied before this single file is
            // copied.
            copied = extractPack(configFile, configDir, packConfig, false, true)
        }
        // Chained in order: configs, wake-word zip, keyword zip, conversion to parameters, then
        // the success, error and dispose callbacks.
        val wwMapper = ZipPackMapper(this, wwModel, wwDir, packConfig, 1)
        @Suppress("UNCHECKED_CAST")
        val withWw = copied.flatMap { wwMapper(it) as C_2<Boolean> }
        val kwMapper = ZipPackMapper(this, kwModel, kwDir, packConfig, 0)
        @Suppress("UNCHECKED_CAST")
        val withKw = withWw.flatMap { kwMapper(it) as C_2<Boolean> }
        // The Boolean results are dropped; the parameters were fixed before any copy started.
        // Nothing runs until the returned Single is subscribed.
        val mapped = withKw.map { parameters }
        val notified = mapped.doOnSuccess {
            Logger2.instance.log("VoiceControl | DefaultLanguagePack | success")
            subject.onSuccess(it)
            copying = false
        }
        return notified.doOnError { e ->
            Logger2.error("VoiceControl | DefaultLanguagePack | error", e)
            subject.onError(e)
            copying = false
        }.doOnDispose {
            // A copy dropped before it ends frees the next call to start a new one, and its waiters
            // get an error rather than waiting for ever.
            if (copying) {
                subject.onError(CancellationException("Voice pack copy cancelled"))
                copying = false
            }
        }
    }

    // A pack is complete when its file exists and no temporary file is left in its folder.
    fun isPackComplete(fileName: String, folder: String): Boolean {
        val exists = File(folder, fileName).exists()
        var complete = false
        if (exists) {
            val files = File(folder).list()
            if (files != null) {
                for (file in files) {
                    val isTempFile = file.startsWith("temporary-file")
                    Logger2.debug("VoiceControl | folder $folder file $file isTempFile = $isTempFile")
                    if (isTempFile) {
                        return complete
                    }
                }
            }
            complete = true
        }
        return complete
    }

    fun extractPack(zipName: String, modelDir: String, pack: Tuple6, unpack: Boolean, clean: Boolean): C_2<Boolean> {
        val path = modelDir + File.separator + zipName
        val copier = AssetPackCopier(clean, this, modelDir, pack, zipName, path)
        val copy = Completable.fromCallable(copier)
        val loader = VoicePackUnpacker(unpack, this, path)
        // defer builds the unpacker's Single only after the copy completes, so a failed copy never
        // reaches it.
        return copy.andThen(C_2.defer { loader.call() })
    }

    /**
     * The default voice pack for the headset [model] (see [invoke]), as an RxJava 2 Single for the
     * bind step (BindExperienceLibraryCallback) to await.
     */
    fun getDefaultIxmeLin(model: String): io.reactivex.Single<PackParameters> =
        io.reactivex.Single.create { emitter ->
            val disposable = invoke(model).subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
            // Disposing this emitter disposes the inner subscription, which triggers invoke's
            // dispose handler and fails any waiters. tryOnError drops an error that arrives after
            // disposal.
            emitter.setCancellable { disposable.dispose() }
        }
}
