/*
 * An update step for preferences that writes one string under the store's key. It copies the
 * incoming Preferences to a MutablePreferences, sets the value, logs the key name and returns the
 * copy. create binds a Preferences argument to a fresh instance, and invoke runs create and then
 * invokeSuspend. The body never suspends, so the result comes back in one step.
 */
package quaridex.data;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;

import app.logging.Logger2;

public final class SaveValueSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the Preferences given to create. invokeSuspend reads it, so it must be set by create
     * before the body runs.
     */
    public Object L$0;
    public final SessionTokenStore this$0;
    public final String $value;

    public SaveValueSuspendLambda(SessionTokenStore store, String value, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this$0 = store;
        $value = value;
    }

    /** The edit block for [store] before it is handed a continuation. */
    public SaveValueSuspendLambda(SessionTokenStore store, String value) {
        this(store, value, null);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation completion) {
        SaveValueSuspendLambda lambda = new SaveValueSuspendLambda(this$0, $value, completion);
        lambda.L$0 = preferences;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferencesArg, Object completionArg) {
        return ((SaveValueSuspendLambda) create((Preferences) preferencesArg, (kotlin.coroutines.Continuation) completionArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Preferences preferences = (Preferences) L$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resumed result carries a failure; invoke always passes Unit, so that path
        // never fails here.
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = preferences.toMutablePreferences();
        SessionTokenStore store = this$0;
        Preferences.Key key = store.getKey();
        String value = $value;
        // A null value is stored as an empty string.
        mutablePreferences.set(key, value == null ? "" : value);
        // Only the key's name is logged, never the stored value.
        Logger2.INSTANCE.log("PLK | QuariDexDataStore | saved: " + store.getKey().getName());
        return mutablePreferences;
    }
}
