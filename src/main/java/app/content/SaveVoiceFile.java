/*
 * Writes an incoming stream to a model file, as a coroutine body that never suspends. The target
 * File comes from the loader's FilesPathProvider for the captured device, language, version and
 * inner path. Any old file there is deleted, parent folders are created, and the stream's bytes
 * are copied in before the stream is closed. Any Throwable is rethrown unchanged through
 * sneakyThrow, and the coroutine's result is Unit.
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
import java.io.InputStream;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public final class SaveVoiceFile extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageConfigLoader store;
    public final AppKitDeviceInfo root;
    public final VoiceLanguage language;
    public final VoiceVersion version;
    public final String innerPath;
    /**
     * This coroutine takes over the stream and closes it after the copy attempt, so callers should
     * not read it again.
     */
    public final InputStream stream;

    public SaveVoiceFile(LanguageConfigLoader languageConfigLoader, AppKitDeviceInfo appKitDeviceInfo, VoiceLanguage voiceLanguage, VoiceVersion voiceVersion, String str, InputStream inputStream, Continuation continuation) {
        super(2, continuation);
        this.store = languageConfigLoader;
        this.root = appKitDeviceInfo;
        this.language = voiceLanguage;
        this.version = voiceVersion;
        this.innerPath = str;
        this.stream = inputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveVoiceFile(this.store, this.root, this.language, this.version, this.innerPath, this.stream, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveVoiceFile saveVoiceFile = (SaveVoiceFile) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveVoiceFile.invokeSuspend(unit);
        // Unit is returned directly rather than the body's result; the body also yields Unit, or
        // it throws.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            FilesPathProvider filesPathProvider = this.store.filesPathProvider;
            VoiceLanguage language = this.language;
            VoiceVersion voiceVersion = this.version;
            AppKitDeviceInfo audioInputDevice = this.root;
            String innerPath = this.innerPath;
            File file = filesPathProvider.getModelFile(audioInputDevice, language, voiceVersion, innerPath);
            // The Boolean results of delete, mkdirs and createNewFile are not checked.
            // createNewFile can still throw IOException, for example when the parent folder could
            // not be made.
            file.delete();
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            file.createNewFile();
            Path targetPath = file.toPath();
            InputStream inputStream = this.stream;
            try {
                // REPLACE_EXISTING is required because createNewFile has just made an empty file
                // at the target. Without it, Files.copy would throw FileAlreadyExistsException.
                Files.copy(inputStream, targetPath, (CopyOption) StandardCopyOption.REPLACE_EXISTING);
            } finally {
                // Closing in finally releases the stream whether the copy succeeds or throws.
                inputStream.close();
            }
            Logger2.instance.debug("IxmeLin | File was saved. (innerPath = " + innerPath + ")");
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that this
            // branch ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
