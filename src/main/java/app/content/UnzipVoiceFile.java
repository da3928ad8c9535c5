/*
 * Extracts an archive stored under the model folder into another model path and then deletes the
 * archive, as a coroutine body that never suspends. Both the archive (innerPath) and the
 * destination (targetPath) are resolved by the loader's FilesPathProvider with the same device,
 * language and version, so they share one root. A missing archive raises IllegalStateException. An
 * unzip error is logged and rethrown. Only a successful unzip leads to deletion.
 */
package app.content;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage;
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion;

import device.battery.AppKitDeviceInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.logging.Logger2;

import kotlin.Unit;

import java.io.File;

public final class UnzipVoiceFile extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageConfigLoader store;
    public final AppKitDeviceInfo root;
    public final VoiceLanguage language;
    public final VoiceVersion version;
    public final String innerPath;
    /**
     * Relative path of the destination folder, resolved the same way as innerPath.
     */
    public final String targetPath;

    public UnzipVoiceFile(LanguageConfigLoader languageConfigLoader, AppKitDeviceInfo appKitDeviceInfo, VoiceLanguage voiceLanguage, VoiceVersion voiceVersion, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.store = languageConfigLoader;
        this.root = appKitDeviceInfo;
        this.language = voiceLanguage;
        this.version = voiceVersion;
        this.innerPath = str;
        this.targetPath = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnzipVoiceFile(this.store, this.root, this.language, this.version, this.innerPath, this.targetPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnzipVoiceFile unzipVoiceFile = (UnzipVoiceFile) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        unzipVoiceFile.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the paths are resolved.
        ResultKt.throwOnFailure(obj);
        LanguageConfigLoader languageConfigLoader = this.store;
        FilesPathProvider filesPathProvider = languageConfigLoader.filesPathProvider;
        AppKitDeviceInfo audioInputDevice = this.root;
        VoiceLanguage language = this.language;
        VoiceVersion voiceVersion = this.version;
        String innerPath = this.innerPath;
        File path = filesPathProvider.getModelFile(audioInputDevice, language, voiceVersion, innerPath);
        String str = this.targetPath;
        File destinationFolder = languageConfigLoader.filesPathProvider.getModelFile(audioInputDevice, language, voiceVersion, str);
        // The check runs before unzipping, so a missing archive fails with its inner path in the
        // message rather than somewhere inside the unzipper.
        if (!path.exists()) {
            throw new IllegalStateException("Not able to unzip! File does not exist! (innerPath = " + innerPath + ")");
        }
        try {
            // getClass() throws NullPointerException here if fileUnzipper is null, before unzip is
            // attempted.
            languageConfigLoader.fileUnzipper.getClass();
            languageConfigLoader.fileUnzipper.unzip(path, destinationFolder);
        } catch (Exception e) {
            Logger2.instance.errorWithCause("Files | Error unzipping file. (innerPath = " + path + "), removing..", e);
            // Rethrowing skips the deletion below, so a failed extraction keeps the archive on
            // disk.
            throw e;
        }
        Logger2.instance.debug("Files | Deleting file after unzip. (innerPath = " + innerPath + ")");
        // The Boolean from delete is not checked; the coroutine still returns Unit if the removal
        // fails.
        path.delete();
        return Unit.INSTANCE;
    }
}
