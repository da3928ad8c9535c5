/*
 * Coroutine block that puts a received BridaNixKeyState into the panel state. invoke casts the
 * value, creates a fresh instance holding it and runs invokeSuspend immediately. invokeSuspend
 * copies the current state with the new key state and writes it back through setState without
 * suspending.
 */
package app.panel.control;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.bridanix.secondary.BridaNixKeyState;

import app.function.BiFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateStateContinuation extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public Object result;
    public final PanelViewModel viewModel;

    public UpdateStateContinuation(PanelViewModel panelViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = panelViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        UpdateStateContinuation created = new UpdateStateContinuation(this.viewModel, continuation);
        created.result = obj;
        return created;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The cast lets null through, so a null key state reaches copy unchanged, while any other
        // type throws ClassCastException.
        UpdateStateContinuation continuation = (UpdateStateContinuation) create((BridaNixKeyState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        BridaNixKeyState keyState = (BridaNixKeyState) this.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PanelViewModel viewModel = this.viewModel;
        // Mask 59 is 0b111011, and its only clear bit, bit 2, lines up with the second value
        // argument, keyState.
        viewModel.setState(ShortcutsState.copy(viewModel.currentState(), false, keyState, false, false, null, 59));
        return Unit.INSTANCE;
    }
}
