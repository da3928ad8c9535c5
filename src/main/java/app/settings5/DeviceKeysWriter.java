/*
 * Suspend block that deletes every entry stored for one identifier from a MutablePreferences
 * editor. The seven keys it removes are the same seven that DeviceSettingsWriter sets, so running
 * it undoes such a write completely. invoke binds the editor on a copy through create, runs
 * invokeSuspend on it at once and returns Unit.
 */
package app.settings5;

import kotlin.ResultKt;

import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.function.BiFunction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.LinkedHashMap;

public final class DeviceKeysWriter extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public Object editor;
    public final DownloadRepository owner;
    public final String deviceId;

    public DeviceKeysWriter(
            DownloadRepository downloadRepository,
            String deviceId,
            Continuation continuation) {
        super(2, continuation);
        this.owner = downloadRepository;
        this.deviceId = deviceId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DownloadRepository owner = this.owner;
        String deviceId = this.deviceId;
        DeviceKeysWriter self = new DeviceKeysWriter(owner, deviceId, completion);
        self.editor = value;
        return self;
    }

    @Override
    public final Object invoke(Object argOne, Object args) {
        MutablePreferences editor = (MutablePreferences) argOne;
        DeviceKeysWriter self = (DeviceKeysWriter) create(editor, (Continuation) args);
        Unit result = Unit.INSTANCE;
        self.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences editor = (MutablePreferences) this.editor;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LinkedHashMap cache = DownloadRepository.cache;
        DownloadRepository downloadRepository = this.owner;
        downloadRepository.getClass();
        // All seven keys derive from this one string; it must equal the fileName that
        // DeviceSettingsWriter used, or that entry's keys stay in place.
        String deviceId = this.deviceId;
        editor.remove(DownloadRepository.fileKey(deviceId));
        editor.remove(DownloadRepository.fileLanguageKey(deviceId));
        // Built inline rather than through a DownloadRepository helper, so the file_name_ prefix
        // has to stay in step with DeviceSettingsWriter, which builds it the same way.
        editor.remove(PreferencesKeys.stringKey("file_name_" + deviceId));
        editor.remove(DownloadRepository.rawFileNameKey(deviceId));
        editor.remove(DownloadRepository.urlKey(deviceId));
        editor.remove(DownloadRepository.localFilePathKey(deviceId));
        // A new per-entry key added in DeviceSettingsWriter needs a matching remove here, or it
        // outlives the other keys.
        editor.remove(DownloadRepository.statusKey(deviceId));
        return Unit.INSTANCE;
    }
}
