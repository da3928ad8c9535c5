package app.textselection

import android.content.Context
import app.bluetooth.CallbackAdapter
import app.dispatch.ActionLambda
import app.dispatch.ImageRecyclerView
import app.dispatch.LambdaDispatcher
import app.logging.Logger2
import app.scheduling.SchedulerHolder
import app.voice.control.VoiceControlProvider
import common.Tuple6
import headphone.playback.PackParameters
import speech.recognition.ConsumerCallback
import vu.C_2
import vu.p_2
import java.io.File
import java.util.Locale

class DefaultLanguagePack(
    val context: Context,
    val fileManager: SchedulerHolder,
    val defaultIxmeLinSource: VoiceControlProvider,
) {
    var copying = false
    val subject = Vu.j_2()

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
     * Synchronized so that reading and setting copying happen as one step for concurrent callers.
     */
    @Synchronized
    operator fun invoke(hyphenRange: String? = null): C_2 {
        Logger2.debug("VoiceControl | DefaultLanguagePack | invoke")
        // A copy is already running: hand out the shared pending result.
        if (copying) {
            Logger2.debug("VoiceControl | DefaultLanguagePack | copying - subject returned")
            return subject
        }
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
        // With no hyphenRange every voice command name must exist as a config file; otherwise only
        // this pack's config file is checked.
        val configsReady = if (hyphenRange == null) {
            (defaultIxmeLinSource.getVoiceCommandNames() as Iterable<*>).all {
                isPackComplete(it as String, configDir)
            }
        } else {
            isPackComplete(packConfig.third as String, configDir)
        }
        // A missing file or a leftover temporary file in any folder sends the call into a new
        // copy.
        if (configsReady && isPackComplete(wwModel, wwDir) && isPackComplete(kwModel, kwDir)) {
            Logger2.debug("VoiceControl | DefaultLanguagePack | already copied.")
            return C_2.d(parameters)
        }
        // Set before the chain is built, so calls made meanwhile get subject rather than a second
        // copy.
        copying = true
        val copied: C_2
        if (hyphenRange == null) {
            // The config folder is emptied first, then each command's config is copied in list
            // order.
            File(configDir).deleteRecursively()
            File(configDir).mkdirs()
            val names = p_2.just(defaultIxmeLinSource.getVoiceCommandNames())
            val imageRecyclerView = ImageRecyclerView(7)
            val eachName = names.concatMapIterable(CallbackAdapter(imageRecyclerView, 6))
            val missingSchemaRetryContinuation = DeviceInfoContinuation(this, configDir, packConfig, 0)
            copied = eachName.concatMapSingle(CallbackAdapter(missingSchemaRetryContinuation, 7)).lastOrError()
        } else {
            // Copies the single config file into a cleared folder without unpacking it.
            copied = extractPack(configFile, configDir, packConfig, false, true)
        }
        // Chained in order: configs, wake-word zip, keyword zip, conversion to parameters, then
        // the two callbacks.
        val wwMapper = ZipPackMapper(this, wwModel, wwDir, packConfig, 1)
        val wwAdapter = CallbackAdapter(wwMapper, 8)
        val withWw = Ku.f_2(copied, wwAdapter, 0)
        val kwMapper = ZipPackMapper(this, kwModel, kwDir, packConfig, 0)
        val kwAdapter = CallbackAdapter(kwMapper, 4)
        val withKw = Ku.f_2(withWw, kwAdapter, 0)
        val toParameters = LambdaDispatcher(parameters, 5)
        val parametersAdapter = CallbackAdapter(toParameters, 5)
        val mapped = Ku.f_2(withKw, parametersAdapter, 1)
        val onCopied = ActionLambda(6, this, parameters)
        val onCopiedCallback = ConsumerCallback(onCopied, 1)
        val notified = Ku.d_2(mapped, onCopiedCallback, 2)
        val reset = LambdaDispatcher(this, 6)
        val resetCallback = ConsumerCallback(reset, 2)
        return Ku.d_2(notified, resetCallback, 0)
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

    fun extractPack(zipName: String, modelDir: String, pack: Tuple6, unpack: Boolean, clean: Boolean): Fu.w_2 {
        // The asset lands at modelDir/zipName, and the loader gets that same path.
        val path = modelDir + File.separator + zipName
        val copier = AssetPackCopier(clean, this, modelDir, pack, zipName, path)
        val copy: vu.b_2 = Fu.d_2(copier, 1)
        val loader = PackLoader(unpack, this, path)
        return copy.c(Ku.b_2(loader, 0))
    }
}
