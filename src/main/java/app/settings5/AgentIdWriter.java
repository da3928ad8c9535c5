/*
 * Suspend block that takes a MutablePreferences editor and stores one string, the agent id, under
 * a key built from the device id. The constructor captures the store, the device id and the agent
 * id. invoke passes the editor to create, which copies those values into a fresh instance bound to
 * the editor. invoke then runs invokeSuspend on that instance at once. That call writes one entry,
 * does not suspend and returns Unit.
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

public final class AgentIdWriter extends SuspendLambda implements BiFunction<Object, Object, Object> {

    /**
     * Set only by create; the instance built directly by the constructor holds null here, so
     * running invokeSuspend on it fails at the editor null check.
     */
    public Object editor;
    public final AgentSettingsStore owner;
    public final String deviceId;
    public final String agentId;

    public AgentIdWriter(
            AgentSettingsStore settingsGateway,
            String deviceId,
            String agentId,
            Continuation continuation) {
        super(2, continuation);
        this.owner = settingsGateway;
        this.deviceId = deviceId;
        this.agentId = agentId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AgentSettingsStore owner = this.owner;
        String deviceId = this.deviceId;
        String agentId = this.agentId;
        AgentIdWriter self = new AgentIdWriter(owner, deviceId, agentId, completion);
        self.editor = value;
        return self;
    }

    @Override
    public final Object invoke(Object argOne, Object args) {
        MutablePreferences editor = (MutablePreferences) argOne;
        AgentIdWriter self = (AgentIdWriter) create(editor, (Continuation) args);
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
        // getClass on the store, and later on the editor, throws NullPointerException if either is
        // null, before anything is written.
        gateway.getClass();
        // Example: device id d1 gives settings_agent_id_d1; a null device id becomes the text null
        // in the key.
        String name = "settings_agent_id_" + this.deviceId;
        Preferences.Key preferenceKey = PreferencesKeys.stringKey(name);
        String value = this.agentId;
        editor.getClass();
        editor.set(preferenceKey, value);
        return Unit.INSTANCE;
    }
}
