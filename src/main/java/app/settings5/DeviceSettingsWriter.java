/*
 * Suspend block that writes every field of a FileInfo into a MutablePreferences editor as seven
 * string entries, all keyed by the entry's fileName. invoke binds the editor on a fresh copy
 * through create, runs invokeSuspend on it immediately and returns Unit. DeviceKeysWriter removes
 * exactly these seven keys. ConnectionModeWriter can later replace the status entry.
 */
package app.settings5;

import kotlin.ResultKt;

import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;

import files.FileInfo;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.function.BiFunction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.LinkedHashMap;

public final class DeviceSettingsWriter extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public Object editor;
    public final DownloadRepository owner;
    public final FileInfo entry;

    public DeviceSettingsWriter(DownloadRepository downloadRepository, FileInfo fileInfo, Continuation continuation) {
        super(2, continuation);
        this.owner = downloadRepository;
        this.entry = fileInfo;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DownloadRepository owner = this.owner;
        FileInfo entry = this.entry;
        DeviceSettingsWriter self = new DeviceSettingsWriter(owner, entry, completion);
        self.editor = value;
        return self;
    }

    @Override
    public final Object invoke(Object argOne, Object args) {
        MutablePreferences editor = (MutablePreferences) argOne;
        DeviceSettingsWriter self = (DeviceSettingsWriter) create(editor, (Continuation) args);
        Unit result = Unit.INSTANCE;
        self.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences editor = (MutablePreferences) this.editor;
        FileInfo entry = this.entry;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LinkedHashMap cache = DownloadRepository.cache;
        DownloadRepository downloadRepository = this.owner;
        downloadRepository.getClass();
        // The local deviceId holds fileName, which identifies every key below, so two FileInfo
        // objects with the same fileName overwrite each other's entries.
        String deviceId = entry.fileName;
        Preferences.Key preferenceKey = DownloadRepository.fileKey(deviceId);
        editor.getClass();
        editor.set(preferenceKey, entry.key);
        editor.set(DownloadRepository.fileLanguageKey(deviceId), entry.language);
        // Example: fileName song.mp3 writes the key file_name_song.mp3 with the value song.mp3.
        editor.set(PreferencesKeys.stringKey("file_name_" + deviceId), deviceId);
        editor.set(DownloadRepository.rawFileNameKey(deviceId), entry.rawFileName);
        editor.set(DownloadRepository.urlKey(deviceId), entry.url);
        editor.set(DownloadRepository.localFilePathKey(deviceId), entry.localFilePath);
        // The status is saved by constant name, the same form that ConnectionModeWriter writes to
        // this key. A null status throws NullPointerException after the six earlier entries were
        // already set in the editor.
        editor.set(DownloadRepository.statusKey(deviceId), entry.status.name());
        return Unit.INSTANCE;
    }
}
