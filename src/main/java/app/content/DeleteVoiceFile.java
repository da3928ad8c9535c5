package app.content;

import androidx.room.b0_2;

import Mw.y_2;

import app.function.m_2;

import app.util3.l;

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage;
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion;

import device.battery.AppKitDeviceInfo;

import ev.c_2;

import fv.a_2;

import gv.h_2;

import java.io.File;

import Vi.Logger2;

import Zu.A_2;

public final class DeleteVoiceFile extends h_2 implements m_2 {

    public final LanguageConfigLoader store;
    public final AppKitDeviceInfo root;
    public final VoiceLanguage language;
    public final VoiceVersion version;
    public final String innerPath;

    public DeleteVoiceFile(LanguageConfigLoader languageConfigLoader, AppKitDeviceInfo appKitDeviceInfo, VoiceLanguage voiceLanguage, VoiceVersion voiceVersion, String str, c_2 continuation) {
        super(2, continuation);
        this.store = languageConfigLoader;
        this.root = appKitDeviceInfo;
        this.language = voiceLanguage;
        this.version = voiceVersion;
        this.innerPath = str;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new DeleteVoiceFile(this.store, this.root, this.language, this.version, this.innerPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value produced by invokeSuspend is returned to the caller as is.
        return ((DeleteVoiceFile) create((y_2) obj, (c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        FilesPathProvider filesPathProvider = this.store.filesPathProvider;
        AppKitDeviceInfo audioInputDevice = this.root;
        VoiceLanguage language = this.language;
        VoiceVersion voiceVersion = this.version;
        String innerPath = this.innerPath;
        // The target is resolved the same way as in SaveVoiceFile and UnzipVoiceFile. The same
        // inner path therefore always addresses the same file or folder.
        File file = filesPathProvider.getModelFile(audioInputDevice, language, voiceVersion, innerPath);
        Logger2 harmonyDesignStoreImpl = Logger2.instance;
        // The path is logged before the removal call, so the log records the target even if that
        // call throws.
        harmonyDesignStoreImpl.debug("Files | Deleting file or folder. (path = " + file.getPath() + ")");
        // The return value of l.G is passed back unchanged and is not checked here.
        return l.G(file);
    }
}
