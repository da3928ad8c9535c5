/*
 * Suspend block that sets one badge entry to false in a MutablePreferences editor, keyed by device
 * id and badge count. invoke builds a bound copy through create, carrying the editor and the
 * completion. It then runs invokeSuspend on that copy synchronously and returns Unit.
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

public final class BadgeWriter extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public Object editor;
    public final AgentSettingsStore owner;
    public final String deviceId;
    /**
     * Used only as part of the key; the stored value never depends on it.
     */
    public final int badgeCount;

    public BadgeWriter(
            AgentSettingsStore settingsGateway,
            String deviceId,
            int badgeCount,
            Continuation continuation) {
        super(2, continuation);
        this.owner = settingsGateway;
        this.deviceId = deviceId;
        this.badgeCount = badgeCount;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AgentSettingsStore owner = this.owner;
        String deviceId = this.deviceId;
        int badgeCount = this.badgeCount;
        BadgeWriter self = new BadgeWriter(owner, deviceId, badgeCount, completion);
        self.editor = value;
        return self;
    }

    @Override
    public final Object invoke(Object argOne, Object args) {
        MutablePreferences editor = (MutablePreferences) argOne;
        BadgeWriter self = (BadgeWriter) create(editor, (Continuation) args);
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
        // Example: device d1 with count 3 writes settings_badge_d1_3. Count 4 would write the
        // separate key settings_badge_d1_4, and this block leaves the count-3 entry as it is.
        String name = "settings_badge_" + this.deviceId + "_" + this.badgeCount;
        Preferences.Key preferenceKey = PreferencesKeys.booleanKey(name);
        // The value is always false, whatever the constructor received.
        Boolean value = Boolean.FALSE;
        editor.getClass();
        editor.set(preferenceKey, value);
        return Unit.INSTANCE;
    }
}
