/*
 * Reads the string a ChecksumStore keeps in SharedPreferences for one model path, as a coroutine
 * body that never suspends. The key is the path string FilesPathProvider builds from the device,
 * language, version and inner path. WritePreferenceString builds its key the same way, so a value
 * it wrote for the same four inputs is read back here. An absent key yields null.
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

import kotlin.Unit;

public final class ReadPreferenceString extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChecksumStore store;
    public final AppKitDeviceInfo root;
    public final VoiceLanguage language;
    public final VoiceVersion version;
    public final String innerPath;

    public ReadPreferenceString(ChecksumStore checksumStore, AppKitDeviceInfo appKitDeviceInfo, VoiceLanguage voiceLanguage, VoiceVersion voiceVersion, String str, Continuation continuation) {
        super(2, continuation);
        this.store = checksumStore;
        this.root = appKitDeviceInfo;
        this.language = voiceLanguage;
        this.version = voiceVersion;
        this.innerPath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance with the same captured arguments and the caller's
        // continuation.
        return new ReadPreferenceString(this.store, this.root, this.language, this.version, this.innerPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadPreferenceString) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before preferences are read.
        ResultKt.throwOnFailure(obj);
        ChecksumStore checksumStore = this.store;
        // null is the default returned when the key was never stored or was removed by a blank or
        // null write.
        return checksumStore.sharedPreferences.getString(checksumStore.filesPathProvider.buildModelPath(this.root, this.language, this.version, this.innerPath), null);
    }
}
