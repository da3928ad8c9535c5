/*
 * Removes the "expirationTime" entry from a MutablePreferences as a two-argument suspend block.
 * The create method binds the editor to a fresh copy, invoke runs that copy straight through, and
 * invokeSuspend does the removal. Nothing is changed when the entry is absent.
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

public final class RemoveExpirationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;

    /**
     * Returns a new instance whose editor is the given value; this instance's own editor is not
     * touched, so each run works on its own copy.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RemoveExpirationAction removeExpirationAction = new RemoveExpirationAction(2, continuation);
        removeExpirationAction.editor = value;
        return removeExpirationAction;
    }

    /**
     * Casts the first argument to MutablePreferences, so any other type fails with
     * ClassCastException, then runs the bound copy at once and returns Unit whatever invokeSuspend
     * returned.
     */
    @Override
    public final Object invoke(Object store, Object continuation) {
        RemoveExpirationAction removeExpirationAction = (RemoveExpirationAction) create((MutablePreferences) store, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        removeExpirationAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Preferences.Key key;
        MutablePreferences preferenceStore = (MutablePreferences) this.editor;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failed result; invoke always passes Unit, so
        // that path runs through.
        ResultKt.throwOnFailure(result);
        // Preferences keys compare by name, so the second key built for the removal matches the
        // entry found here.
        key = new Preferences.Key("expirationTime");
        if (preferenceStore.asMap().containsKey(key)) {
            preferenceStore.remove(new Preferences.Key("expirationTime"));
        }
        return Unit.INSTANCE;
    }

    public RemoveExpirationAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
