/*
 * Coroutine block that writes the negation of a received Boolean into the panel state. It uses the
 * same create-then-run pattern as SetFlagContinuation but targets a different argument position of
 * ShortcutsState.copy, and it returns Unit.INSTANCE without suspending.
 */
package app.panel.control;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.function.BiFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToggleFlagContinuation extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public boolean enabled;
    public final PanelViewModel viewModel;

    public ToggleFlagContinuation(PanelViewModel panelViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = panelViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ToggleFlagContinuation created = new ToggleFlagContinuation(this.viewModel, continuation);
        created.enabled = ((Boolean) obj).booleanValue();
        return created;
    }

    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        // A null Boolean has already thrown NullPointerException at the unboxing above, so create
        // always receives a value.
        ToggleFlagContinuation continuation = (ToggleFlagContinuation) create(bool, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        boolean enabledValue = this.enabled;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PanelViewModel viewModel = this.viewModel;
        // Mask 55 is 0b110111, and its only clear bit, bit 3, lines up with the third value
        // argument, !enabledValue. Example: receiving true writes false, and receiving false
        // writes true.
        viewModel.setState(ShortcutsState.copy(viewModel.currentState(), false, null, !enabledValue, false, null, 55));
        return Unit.INSTANCE;
    }
}
