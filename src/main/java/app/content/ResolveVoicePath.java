/*
 * Resolves a model file and loads it through the LanguageConfigLoader, as a coroutine body that
 * never suspends. The File comes from the loader's own FilesPathProvider for the captured device,
 * language, version and inner path. That File and the inner path are then handed to
 * readLanguageConfig, whose result becomes the coroutine's result unchanged. Nothing here checks
 * that the file exists, so that case is left to readLanguageConfig.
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

import java.io.File;

import kotlin.Unit;

public final class ResolveVoicePath extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageConfigLoader store;
    public final AppKitDeviceInfo root;
    public final VoiceLanguage language;
    public final VoiceVersion version;
    public final String innerPath;

    public ResolveVoicePath(LanguageConfigLoader languageConfigLoader, AppKitDeviceInfo appKitDeviceInfo, VoiceLanguage voiceLanguage, VoiceVersion voiceVersion, String str, Continuation continuation) {
        super(2, continuation);
        this.store = languageConfigLoader;
        this.root = appKitDeviceInfo;
        this.language = voiceLanguage;
        this.version = voiceVersion;
        this.innerPath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance with the same captured arguments and the caller's
        // continuation.
        return new ResolveVoicePath(this.store, this.root, this.language, this.version, this.innerPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveVoicePath) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any path is resolved.
        ResultKt.throwOnFailure(obj);
        LanguageConfigLoader languageConfigLoader = this.store;
        FilesPathProvider filesPathProvider = languageConfigLoader.filesPathProvider;
        AppKitDeviceInfo audioInputDevice = this.root;
        VoiceLanguage language = this.language;
        VoiceVersion voiceVersion = this.version;
        String innerPath = this.innerPath;
        File path = filesPathProvider.getModelFile(audioInputDevice, language, voiceVersion, innerPath);
        // innerPath is passed along with the resolved File, so readLanguageConfig receives both
        // the full location and the relative name it was built from.
        return languageConfigLoader.readLanguageConfig(path, innerPath);
    }
}
