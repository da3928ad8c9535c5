/*
 * Suspend block that records, per device, whether cloud languages are used, as a boolean in a
 * MutablePreferences editor. The constructor captures the store, the device id and the flag.
 * invoke passes the editor to create, which returns a new instance carrying those values plus the
 * editor. invoke then runs invokeSuspend on that instance, which does not suspend.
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

public final class CloudLanguagesWriter extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public Object editor;
    public final AgentSettingsStore owner;
    public final String deviceId;
    /**
     * Stored as given; false is written as a value too, so it does not remove the key.
     */
    public final boolean enabled;

    public CloudLanguagesWriter(
            AgentSettingsStore settingsGateway,
            String deviceId,
            boolean enabled,
            Continuation continuation) {
        super(2, continuation);
        this.owner = settingsGateway;
        this.deviceId = deviceId;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AgentSettingsStore owner = this.owner;
        String deviceId = this.deviceId;
        boolean enabled = this.enabled;
        CloudLanguagesWriter self = new CloudLanguagesWriter(owner, deviceId, enabled, completion);
        self.editor = value;
        return self;
    }

    @Override
    public final Object invoke(Object argOne, Object args) {
        MutablePreferences editor = (MutablePreferences) argOne;
        CloudLanguagesWriter self = (CloudLanguagesWriter) create(editor, (Continuation) args);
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
        // Throws NullPointerException when no store was supplied, before the editor is touched.
        gateway.getClass();
        // Example: device d1 gives settings_use_cloud_languages_d1. This key has no locale part,
        // unlike the auto-copy and language keys.
        String name = "settings_use_cloud_languages_" + this.deviceId;
        Preferences.Key preferenceKey = PreferencesKeys.booleanKey(name);
        Boolean value = this.enabled;
        editor.getClass();
        editor.set(preferenceKey, value);
        return Unit.INSTANCE;
    }
}
