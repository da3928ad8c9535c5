package quaridex.data;

import Zu.A_2;

import androidx.room.b0_2;

import app.logging.Logger2;

/**
 * Edit block that writes $value under the store's key and returns the edited preferences.
 */
public final class SaveValueSuspendLambda extends gv.h_2 implements ov.m_2 {
    public Object L$0;
    public final QuariDexDataStore this$0;
    public final String $value;

    public SaveValueSuspendLambda(QuariDexDataStore store, String value, ev.c_2 completion) {
        super(2, completion);
        this$0 = store;
        $value = value;
    }

    @Override
    public final ev.c_2 create(Object preferences, ev.c_2 completion) {
        // Each call builds a new instance, so the preferences held in L$0 are never shared between
        // runs.
        SaveValueSuspendLambda lambda = new SaveValueSuspendLambda(this$0, $value, completion);
        lambda.L$0 = preferences;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferencesArg, Object completionArg) {
        return ((SaveValueSuspendLambda) create((e2.a_2) preferencesArg, (ev.c_2) completionArg)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e2.a_2 preferences = (e2.a_2) L$0;
        fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(result);
        e2.a_2 mutablePreferences = preferences.g();
        QuariDexDataStore store = this$0;
        e2.e_2 key = store.key;
        // On reading back, a saved null and a saved empty string look the same.
        String value = $value;
        // A null value is stored as an empty string.
        mutablePreferences.e(key, value == null ? "" : value);
        // Only store.key.a is logged; $value never reaches the log line.
        Logger2.INSTANCE.log("PLK | QuariDexDataStore | saved: " + store.key.a);
        return mutablePreferences;
    }
}
