/*
 * Suspend block that stores the input language string for a device and locale in a
 * MutablePreferences editor. invoke hands the editor to create, which copies the owner, device id,
 * locale and value into a new instance. invoke then runs that instance's invokeSuspend
 * synchronously, which writes one entry and returns Unit without suspending. OutputLanguageWriter
 * follows the same steps with a different key prefix.
 */
package app.settings5;

import kotlin.ResultKt;

import app.settings4.AgentSettingsStore;

import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.function.BiFunction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InputLanguageWriter extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public Object editor;
    public final AgentSettingsStore owner;
    public final String deviceId;
    public final String locale;
    /**
     * String written as the preference value; create reads it into a local named language because
     * create's own parameter named value is the editor.
     */
    public final String value;

    public InputLanguageWriter(
            AgentSettingsStore settingsGateway,
            String deviceId,
            String locale,
            String value,
            Continuation continuation) {
        super(2, continuation);
        this.owner = settingsGateway;
        this.deviceId = deviceId;
        this.locale = locale;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AgentSettingsStore owner = this.owner;
        String deviceId = this.deviceId;
        String locale = this.locale;
        String language = this.value;
        InputLanguageWriter self = new InputLanguageWriter(owner, deviceId, locale, language, completion);
        self.editor = value;
        return self;
    }

    @Override
    public final Object invoke(Object argOne, Object args) {
        MutablePreferences editor = (MutablePreferences) argOne;
        InputLanguageWriter self = (InputLanguageWriter) create(editor, (Continuation) args);
        Unit result = Unit.INSTANCE;
        self.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences editor = (MutablePreferences) this.editor;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AgentSettingsStore gateway = this.owner;
        gateway.getClass();
        // Example: device d1 with locale en gives settings_language_input_d1_en. The input and
        // output languages use separate prefixes, so they never share a key.
        String name = "settings_language_input_" + this.deviceId + "_" + this.locale;
        Preferences.Key preferenceKey = PreferencesKeys.stringKey(name);
        String value = this.value;
        editor.getClass();
        editor.set(preferenceKey, value);
        return Unit.INSTANCE;
    }
}
