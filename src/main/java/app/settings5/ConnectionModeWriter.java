/*
 * Suspend block that saves a ConnectionMode for one identifier into a MutablePreferences editor.
 * The mode is stored as the enum constant's name, under the key that DownloadRepository.statusKey
 * returns. invoke builds a bound copy through create, runs invokeSuspend on it synchronously and
 * returns Unit. DeviceSettingsWriter writes the same statusKey, so whichever edit runs last
 * decides the stored value.
 */
package app.settings5;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;

import files.ConnectionMode;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.function.BiFunction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.LinkedHashMap;

public final class ConnectionModeWriter extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public Object editor;
    public final DownloadRepository owner;
    /**
     * Identifier passed to DownloadRepository.statusKey; DeviceSettingsWriter passes a FileInfo's
     * fileName in the same place.
     */
    public final String key;
    public final ConnectionMode mode;

    public ConnectionModeWriter(
            DownloadRepository downloadRepository,
            String key,
            ConnectionMode connectionMode,
            Continuation continuation) {
        super(2, continuation);
        this.owner = downloadRepository;
        this.key = key;
        this.mode = connectionMode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DownloadRepository owner = this.owner;
        String key = this.key;
        ConnectionMode mode = this.mode;
        ConnectionModeWriter self = new ConnectionModeWriter(owner, key, mode, completion);
        self.editor = value;
        return self;
    }

    @Override
    public final Object invoke(Object argOne, Object args) {
        MutablePreferences editor = (MutablePreferences) argOne;
        ConnectionModeWriter self = (ConnectionModeWriter) create(editor, (Continuation) args);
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
        Preferences.Key preferenceKey = DownloadRepository.statusKey(this.key);
        // Storing name() means renaming a ConnectionMode constant changes the text that gets
        // saved; a null mode throws NullPointerException here, before the editor is written.
        String name = this.mode.name();
        editor.getClass();
        editor.set(preferenceKey, name);
        return Unit.INSTANCE;
    }
}
