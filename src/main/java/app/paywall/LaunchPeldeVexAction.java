/*
 * Suspend lambda that starts PeldeVexActivity from a captured FragmentActivity. invoke builds a
 * fresh copy through create and runs invokeSuspend, which rethrows a failed result and otherwise
 * sends one explicit Intent.
 */
package app.paywall;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.rentenia.feature.peldevex.ui.PeldeVexActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Starts the personal sound activity from the captured context.
 */
public final class LaunchPeldeVexAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity $breakpointId;

    public LaunchPeldeVexAction(FragmentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.$breakpointId = activity;
    }

    @Override
    public final Continuation create(Object event, Continuation completion) {
        // The event argument is ignored; only the captured activity is carried into the new
        // instance.
        return new LaunchPeldeVexAction(this.$breakpointId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LaunchPeldeVexAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The activity serves as the Context, so the Intent needs no new-task flag.
        Context context = this.$breakpointId;
        // startActivity throws ActivityNotFoundException if PeldeVexActivity cannot be resolved.
        context.startActivity(new Intent(context, PeldeVexActivity.class));
        return Unit.INSTANCE;
    }
}
