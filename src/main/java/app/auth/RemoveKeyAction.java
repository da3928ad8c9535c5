/*
 * Removes one string-typed preferences entry, named by the key given at construction, as a
 * two-argument suspend block. The create method copies the key into a fresh instance bound to the
 * editor, and invoke runs it straight through. An absent entry leaves the preferences unchanged.
 */
package app.auth;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RemoveKeyAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final String key;

    /**
     * The arity passed to the superclass is 2, matching the (editor, continuation) pair that
     * invoke receives.
     */
    public RemoveKeyAction(String key, Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    /**
     * Returns a new instance with the same key and the given value as its editor, leaving this one
     * unbound.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RemoveKeyAction removeKeyAction = new RemoveKeyAction(this.key, continuation);
        removeKeyAction.editor = value;
        return removeKeyAction;
    }

    /**
     * A non-MutablePreferences first argument fails the cast with ClassCastException; otherwise
     * the copy runs to completion and Unit is returned.
     */
    @Override
    public final Object invoke(Object store, Object continuation) {
        RemoveKeyAction removeKeyAction = (RemoveKeyAction) create((MutablePreferences) store, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        removeKeyAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Preferences.Key prefKey;
        MutablePreferences preferenceStore = (MutablePreferences) this.editor;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String key = this.key;
        // Lookup and removal both use stringKey on the same name, so they address one entry; for
        // key "token" both resolve to the string key "token".
        prefKey = PreferencesKeys.stringKey(key);
        if (preferenceStore.asMap().containsKey(prefKey)) {
            preferenceStore.remove(PreferencesKeys.stringKey(key));
        }
        return Unit.INSTANCE;
    }
}
