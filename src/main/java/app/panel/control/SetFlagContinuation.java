/*
 * Coroutine block that takes a Boolean and writes it into the panel state. invoke unboxes the
 * value, builds a fresh instance through create and runs invokeSuspend at once. invokeSuspend
 * copies the current state with the new value and stores it through setState without suspending,
 * then returns Unit.INSTANCE.
 */
package app.panel.control;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.function.BiFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetFlagContinuation extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public boolean enabled;
    public final PanelViewModel viewModel;

    public SetFlagContinuation(PanelViewModel panelViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = panelViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        SetFlagContinuation created = new SetFlagContinuation(this.viewModel, continuation);
        created.enabled = ((Boolean) obj).booleanValue();
        return created;
    }

    public final Object invoke(Object obj, Object obj2) {
        // A null Boolean throws NullPointerException here, before any state is read or written.
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        SetFlagContinuation continuation = (SetFlagContinuation) create(bool, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        boolean enabledValue = this.enabled;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PanelViewModel viewModel = this.viewModel;
        // Mask 61 is 0b111101, and its only clear bit, bit 1, lines up with the first value
        // argument, enabledValue. Example: receiving true passes true in that position.
        viewModel.setState(ShortcutsState.copy(viewModel.currentState(), enabledValue, null, false, false, null, 61));
        return Unit.INSTANCE;
    }
}
