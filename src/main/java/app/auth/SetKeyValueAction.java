/*
 * Stores one string value under a string-typed preferences key as a two-argument suspend block.
 * Key and value are fixed at construction; create copies both into a fresh instance bound to the
 * editor, and invoke runs that copy straight through. Writing an existing key replaces its value.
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

public final class SetKeyValueAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final String key;
    public final String value;

    /**
     * The arity 2 matches the (editor, continuation) pair invoke receives; key and value keep the
     * pair to write.
     */
    public SetKeyValueAction(String key, String value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    /**
     * The parameter named value is the editor, not the stored string; the new instance takes its
     * key and value from this one's fields.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetKeyValueAction setKeyValueAction = new SetKeyValueAction(this.key, this.value, continuation);
        setKeyValueAction.editor = value;
        return setKeyValueAction;
    }

    /**
     * Casts the first argument to MutablePreferences, so other types fail with ClassCastException,
     * then runs the copy and returns Unit.
     */
    @Override
    public final Object invoke(Object store, Object continuation) {
        SetKeyValueAction setKeyValueAction = (SetKeyValueAction) create((MutablePreferences) store, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setKeyValueAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Preferences.Key prefKey;
        MutablePreferences preferenceStore = (MutablePreferences) this.editor;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failed result; invoke passes Unit, so the write goes ahead.
        ResultKt.throwOnFailure(result);
        // The name goes through PreferencesKeys.stringKey, the same mapping RemoveKeyAction uses. Entries
        // written here can therefore be removed there.
        prefKey = PreferencesKeys.stringKey(this.key);
        preferenceStore.set(prefKey, this.value);
        return Unit.INSTANCE;
    }
}
