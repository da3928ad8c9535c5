/*
 * Writes the given expiration time into the "expirationTime" preferences entry as a two-argument
 * suspend block. The create method copies the time into a fresh instance bound to the editor,
 * invoke runs it straight through, and invokeSuspend stores the value, replacing any earlier one.
 */
package app.auth;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetExpirationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final Long expirationTime;

    /**
     * The Long time is fixed at construction and is copied unchanged into each instance that
     * create makes.
     */
    public SetExpirationAction(Long expirationTime, Continuation continuation) {
        super(2, continuation);
        this.expirationTime = expirationTime;
    }

    /**
     * Returns a new instance carrying the same expiration time, with the given value bound as its
     * editor.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetExpirationAction setExpirationAction = new SetExpirationAction(this.expirationTime, continuation);
        setExpirationAction.editor = value;
        return setExpirationAction;
    }

    /**
     * The first argument must be a MutablePreferences or the cast throws ClassCastException; the
     * copy then runs and Unit is returned.
     */
    @Override
    public final Object invoke(Object store, Object continuation) {
        SetExpirationAction setExpirationAction = (SetExpirationAction) create((MutablePreferences) store, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setExpirationAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Preferences.Key key;
        MutablePreferences preferenceStore = (MutablePreferences) this.editor;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The name matches the one RemoveExpirationAction uses, so the removal there clears what
        // is written here.
        key = new Preferences.Key("expirationTime");
        preferenceStore.set(key, this.expirationTime);
        return Unit.INSTANCE;
    }
}
