/*
 * Deletes one file or folder under the model storage, as a coroutine body that never suspends and
 * so finishes on its first run. The path comes from the loader's FilesPathProvider for the
 * captured device, language, version and inner path. A debug line records the path. The Boolean
 * from Kotlin's recursive delete becomes the coroutine's result.
 */
package app.content;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.io.FilesKt;

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage;
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion;

import device.battery.AppKitDeviceInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import app.logging.Logger2;

import kotlin.Unit;

public final class DeleteVoiceFile extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageConfigLoader store;
    public final AppKitDeviceInfo root;
    public final VoiceLanguage language;
    public final VoiceVersion version;
    public final String innerPath;

    public DeleteVoiceFile(LanguageConfigLoader languageConfigLoader, AppKitDeviceInfo appKitDeviceInfo, VoiceLanguage voiceLanguage, VoiceVersion voiceVersion, String str, Continuation continuation) {
        super(2, continuation);
        this.store = languageConfigLoader;
        this.root = appKitDeviceInfo;
        this.language = voiceLanguage;
        this.version = voiceVersion;
        this.innerPath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance that carries the same captured arguments and the
        // caller's continuation, so one DeleteVoiceFile can be started more than once.
        return new DeleteVoiceFile(this.store, this.root, this.language, this.version, this.innerPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteVoiceFile) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any file is touched.
        ResultKt.throwOnFailure(obj);
        FilesPathProvider filesPathProvider = this.store.filesPathProvider;
        AppKitDeviceInfo audioInputDevice = this.root;
        VoiceLanguage language = this.language;
        VoiceVersion voiceVersion = this.version;
        String innerPath = this.innerPath;
        // This is the same path derivation that SaveVoiceFile and UnzipVoiceFile use, so the same
        // four values point at what those coroutines wrote.
        File file = filesPathProvider.getModelFile(audioInputDevice, language, voiceVersion, innerPath);
        Logger2 harmonyDesignStoreImpl = Logger2.instance;
        harmonyDesignStoreImpl.debug("Files | Deleting file or folder. (path = " + file.getPath() + ")");
        // The return value of deleteRecursively is passed back unchanged and is not checked here.
        return FilesKt.deleteRecursively(file);
    }
}
