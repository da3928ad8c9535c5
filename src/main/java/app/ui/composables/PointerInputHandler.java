/*
 * Suspending pointer-input handler that hands gesture detection to GestureKt.detectGestures. The
 * callback is a SelectionActionHandler built from the captured click action, modifier node and
 * pointer state. The handler returns the suspension marker when detection suspends, otherwise
 * Unit.
 */
package app.ui.composables;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputScope;

import input.PointerState;

import app.misc.GestureKt;

import app.textselection.SelectionActionHandler;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.function.Supplier;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nodes.Modifier3;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final Supplier onClick;
    public final Modifier3 modifier;
    public final PointerState state;

    public PointerInputHandler(Supplier onClick, Modifier3 modifier, PointerState state) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Modifier3 modifier3 = this.modifier;
        PointerState state = this.state;
        Supplier clickAction = this.onClick;
        // The two nulls and 7 are passed as given, and the continuation is handed on so
        // detectGestures can suspend on this handler's behalf.
        Object d = GestureKt.detectGestures(pointerInputScope, null, null, new SelectionActionHandler(clickAction, modifier3, state, 11), continuation, 7);
        // Returning the marker tells the coroutine machinery the call has not finished; any other
        // result means detection completed, and Unit is returned.
        if (d == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return d;
        }
        return Unit.INSTANCE;
    }
}
