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

import java.io.File;

import Zu.A_2;

public final class ResolveVoicePath extends h_2 implements m_2 {

    public final LanguageConfigLoader store;
    public final AppKitDeviceInfo root;
    public final VoiceLanguage language;
    public final VoiceVersion version;
    public final String innerPath;

    public ResolveVoicePath(LanguageConfigLoader languageConfigLoader, AppKitDeviceInfo appKitDeviceInfo, VoiceLanguage voiceLanguage, VoiceVersion voiceVersion, String str, c_2 continuation) {
        super(2, continuation);
        this.store = languageConfigLoader;
        this.root = appKitDeviceInfo;
        this.language = voiceLanguage;
        this.version = voiceVersion;
        this.innerPath = str;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ResolveVoicePath(this.store, this.root, this.language, this.version, this.innerPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the write and save blocks, invoke here passes the block's result straight back to
        // the caller.
        return ((ResolveVoicePath) create((y_2) obj, (c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        LanguageConfigLoader languageConfigLoader = this.store;
        FilesPathProvider filesPathProvider = languageConfigLoader.filesPathProvider;
        AppKitDeviceInfo audioInputDevice = this.root;
        VoiceLanguage language = this.language;
        VoiceVersion voiceVersion = this.version;
        String innerPath = this.innerPath;
        // The file is resolved under the device, language and version directory for the given
        // inner path.
        File path = filesPathProvider.getModelFile(audioInputDevice, language, voiceVersion, innerPath);
        // Both the resolved file and the raw inner path are handed to readLanguageConfig. Its
        // result becomes this block's result, with no further checks.
        return LanguageConfigLoader.readLanguageConfig(languageConfigLoader, path, innerPath);
    }
}
