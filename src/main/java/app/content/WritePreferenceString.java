/*
 * Stores or clears the string a ChecksumStore keeps in SharedPreferences for one model path, as a
 * coroutine body that never suspends. The key is built by FilesPathProvider.buildModelPath from
 * the device, language, version and inner path, exactly as ReadPreferenceString builds it, so the
 * two agree on keys. The coroutine completes with Unit.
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

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class WritePreferenceString extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChecksumStore store;
    public final AppKitDeviceInfo root;
    public final VoiceLanguage language;
    public final VoiceVersion version;
    public final String innerPath;
    /**
     * The value is stored exactly as given, without trimming.
     */
    public final String text;

    public WritePreferenceString(ChecksumStore checksumStore, AppKitDeviceInfo appKitDeviceInfo, VoiceLanguage voiceLanguage, VoiceVersion voiceVersion, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.store = checksumStore;
        this.root = appKitDeviceInfo;
        this.language = voiceLanguage;
        this.version = voiceVersion;
        this.innerPath = str;
        this.text = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance with the same captured arguments and the caller's
        // continuation.
        return new WritePreferenceString(this.store, this.root, this.language, this.version, this.innerPath, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WritePreferenceString writePreferenceString = (WritePreferenceString) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writePreferenceString.invokeSuspend(unit);
        // invoke returns Unit itself instead of the body's result, which is also Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before preferences are changed.
        ResultKt.throwOnFailure(obj);
        ChecksumStore checksumStore = this.store;
        FilesPathProvider filesPathProvider = checksumStore.filesPathProvider;
        AppKitDeviceInfo audioInputDevice = this.root;
        VoiceLanguage language = this.language;
        VoiceVersion voiceVersion = this.version;
        String innerPath = this.innerPath;
        // For example, writing "abc" and then running ReadPreferenceString with the same four
        // inputs returns "abc". Writing "   " instead makes that read return null.
        String path = filesPathProvider.buildModelPath(audioInputDevice, language, voiceVersion, innerPath);
        String value = this.text;
        // A null value, or a blank one, removes the key instead of storing it, so a later
        // read returns null. apply() updates the in-memory preferences immediately and writes to
        // disk asynchronously.
        if (value != null && !StringsKt.isBlank(value)) {
            checksumStore.sharedPreferences.edit().putString(path, value).apply();
        } else {
            checksumStore.sharedPreferences.edit().remove(path).apply();
        }
        return Unit.INSTANCE;
    }
}
