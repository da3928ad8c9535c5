/*
 * Coroutine body that starts image loads for shortcut icons. create makes a fresh copy bound to a
 * scope, invoke runs that copy's invokeSuspend at once, and invokeSuspend walks the features,
 * launching a BitmapLoadingCoroutine in the scope for each URL icon missing from the shared cache.
 * It never suspends itself; the loads run as separate coroutines launched in that scope.
 */
package app.ixnovan;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.shortcut.ShortcutAction;
import app.ui6.UiHelpers;
import app.shortcut.ImageUrl;

import android.content.Context;


import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CalibrationSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the CoroutineScope the copy runs in; invokeSuspend casts it back.
     */
    public Object scope;
    public final List features;
    public final SnapshotStateMap cache;
    public final Context context;
    public final float size;

    public CalibrationSuspendLambda(List features, SnapshotStateMap cache, Context context, float size, Continuation continuation) {
        super(2, continuation);
        this.features = features;
        this.cache = cache;
        this.context = context;
        this.size = size;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Context context = this.context;
        float size = this.size;
        CalibrationSuspendLambda lambda = new CalibrationSuspendLambda(features, cache, context, size, continuation);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke discards the value returned by invokeSuspend and returns Unit, which matches
        // because invokeSuspend returns Unit on every path.
        CalibrationSuspendLambda lambda = (CalibrationSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any load starts.
        kotlin.ResultKt.throwOnFailure(result);
        // start a load for every remote image that is not cached yet
        for (ShortcutAction entry : (List<ShortcutAction>) this.features) {
            UiHelpers image = entry.getShortcut().getIcon();
            if (image instanceof ImageUrl) {
                String url = ((ImageUrl) image).getUrl();
                SnapshotStateMap cache = this.cache;
                // Only this containsKey check guards against reloading; the loop never writes to
                // the cache, so two entries with the same uncached URL both launch a load.
                if (!cache.containsKey(url)) {
                    BuildersKt.launch((CoroutineScope) scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BitmapLoadingCoroutine(context, image, size, cache));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
