package app.content;

import androidx.room.b0_2;

import Mw.y_2;

import app.function.m_2;

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage;
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion;

import device.battery.AppKitDeviceInfo;

import ev.c_2;

import fv.a_2;

import gv.h_2;

import Zu.A_2;

public final class ReadPreferenceString extends h_2 implements m_2 {

    public final ChecksumStore store;
    public final AppKitDeviceInfo root;
    public final VoiceLanguage language;
    public final VoiceVersion version;
    public final String innerPath;

    public ReadPreferenceString(ChecksumStore checksumStore, AppKitDeviceInfo appKitDeviceInfo, VoiceLanguage voiceLanguage, VoiceVersion voiceVersion, String str, c_2 continuation) {
        super(2, continuation);
        this.store = checksumStore;
        this.root = appKitDeviceInfo;
        this.language = voiceLanguage;
        this.version = voiceVersion;
        this.innerPath = str;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ReadPreferenceString(this.store, this.root, this.language, this.version, this.innerPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of this block is returned to the caller: the stored string, or null when no
        // value exists under the key.
        return ((ReadPreferenceString) create((y_2) obj, (c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        ChecksumStore checksumStore = this.store;
        // The key is the model path for this device, language, version and inner path.
        // WritePreferenceString builds the same key, so both sides must keep calling
        // buildModelPath with the same arguments.
        return checksumStore.sharedPreferences.getString(checksumStore.filesPathProvider.buildModelPath(this.root, this.language, this.version, this.innerPath), null);
    }
}
