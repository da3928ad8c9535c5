/*
 * A three-argument suspend lambda whose behaviour is picked by variant. For variants 0 to 13,
 * invoke checks the argument types, builds a fresh instance with the same variant and the given
 * continuation, runs its invokeSuspend at once and returns Unit; any other variant returns FALSE.
 * No variant suspends. invokeSuspend does nothing further for variants 0 to 2, writes one log line
 * for each of variants 3 to 13, and returns FALSE for anything else. DraggableDefaults builds
 * variants 0 and 1 as its shared drag callbacks.
 */
package app.misc;

import androidx.compose.foundation.gestures.PressGestureScope;
import androidx.compose.ui.geometry.Offset;

public final class AudioStateListenerStopper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Selects the behaviour in both invoke and invokeSuspend. It is final, so an instance never
     * changes variant, and each copy is given its variant explicitly.
     */
    public final int variant;

    /**
     * arity goes straight to SuspendLambda, and every copy made here uses 3. continuation may be
     * null, as it is for the shared defaults in DraggableDefaults.
     */
    public AudioStateListenerStopper(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Cases 0 to 13 each return Unit. Any other variant, 14 included, falls to default and
        // returns FALSE.
        switch (variant) {
            case 0: {
                // For variant 0 the first argument must be a CoroutineScope; a wrong type throws
                // ClassCastException before any work is done.
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) first;
                // Second must be an Offset; only its packed value is read.
                long offset = ((Offset) second).getPackedValue();
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                // A fresh instance receives the caller's continuation, so this instance, which may
                // be shared, keeps no per-call state.
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 0);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // invokeSuspend is called directly, and its return value is ignored; Unit is
                // returned regardless.
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                // Variant 1 takes a scope and a Number, such as the Float given to a drag-stop
                // callback. A null second argument throws NullPointerException when floatValue is
                // called.
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) first;
                ((Number) second).floatValue();
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                // Same copy-and-run step as variant 0, with variant 1 carried into the copy.
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 1);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                // Variant 2 takes a PressGestureScope first instead of a scope; second is read the same way as
                // in variant 0.
                PressGestureScope target = (PressGestureScope) first;
                // A null second argument throws NullPointerException here, as it does in variant
                // 0.
                long offset = ((Offset) second).getPackedValue();
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                // Variant 2 is kept in the copy so invokeSuspend takes its silent branch.
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                // Variants 3 to 13 all expect a kotlinx.coroutines.flow.FlowCollector first and a Throwable second.
                kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) first;
                Throwable error = (Throwable) second;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                // The copy keeps variant 3, so invokeSuspend logs the message that matches this
                // case.
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 3);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            // Variant 4 repeats the checks of variant 3; only the log line chosen in invokeSuspend
            // differs.
            case 4: {
                kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) first;
                Throwable error = (Throwable) second;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                // The number passed to the copy must match the case label, or invokeSuspend would
                // write another variant's message.
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 4);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            // Variant 5: same type checks and copy, with its own log line.
            case 5: {
                kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) first;
                Throwable error = (Throwable) second;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 5);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            // Variant 6: same type checks; a null Throwable passes the cast, since casting null
            // never fails.
            case 6: {
                kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) first;
                Throwable error = (Throwable) second;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 6);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            // Variant 7: same pattern, with its own log line.
            case 7: {
                kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) first;
                Throwable error = (Throwable) second;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 7);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            // Variant 8 is the last case whose message is logged at info level.
            case 8: {
                kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) first;
                Throwable error = (Throwable) second;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 8);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            // Variants 9 to 13 follow the same pattern but log at debug level.
            case 9: {
                kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) first;
                Throwable error = (Throwable) second;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 9);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) first;
                Throwable error = (Throwable) second;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 10);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) first;
                Throwable error = (Throwable) second;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 11);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) first;
                Throwable error = (Throwable) second;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 12);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) first;
                Throwable error = (Throwable) second;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                AudioStateListenerStopper stopper = new AudioStateListenerStopper(3, cont, 13);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                stopper.invokeSuspend(unit);
                return unit;
            }
            // Default covers variant 14 and any other value. The first argument must be a Number
            // and the second a Throwable, or a ClassCastException is thrown.
            default: {
                ((Number) first).intValue();
                Throwable error = (Throwable) second;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) third;
                // The copy is built with variant 14 explicitly, and invokeSuspend also routes that
                // to its default.
                new AudioStateListenerStopper(3, cont, 14).invokeSuspend(kotlin.Unit.INSTANCE);
                // FALSE is returned directly; the copy's own result is not used.
                return Boolean.FALSE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Unit is the result for variants 0 to 13.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Mirrors the cases of invoke: the stored variant, not the argument, chooses the action.
        switch (variant) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception held by a failed Result. invoke passes
                // Unit, so on that path it never throws.
                kotlin.ResultKt.throwOnFailure(result);
                // Variants 0 to 2 only check the result and have no other effect.
                return unit;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                return unit;
            }
            case 2: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                return unit;
            }
            case 3: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Variants 3 to 8 report at info level that one listener has stopped, with one
                // message per variant.
                app.logging.Logger2.instance.info("AAK | AudioModel | Stopped listening for Phone call state");
                return unit;
            }
            case 4: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                app.logging.Logger2.instance.info("AAK | AudioModel | Stopped listening for ShortCut invocation");
                return unit;
            }
            case 5: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                app.logging.Logger2.instance.info("AAK | AudioModel | Stopped listening for Touch Control invocation");
                return unit;
            }
            case 6: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Variant 6 logs that listening for an initialization state has stopped.
                app.logging.Logger2.instance.info("AAK | AudioModel | Stopped listening for VoiceControl initialize state");
                return unit;
            }
            case 7: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                app.logging.Logger2.instance.info("AAK | AudioModel | Stopped listening for VoiceControl state");
                return unit;
            }
            case 8: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                app.logging.Logger2.instance.info("AAK | AudioModel | Stopped listening for WakeWords");
                return unit;
            }
            case 9: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // From variant 9 on, the messages are written at debug level instead of info.
                app.logging.Logger2.instance.debug("LNA | AudioModel | observeSoundIconsArePlayingUseCase: completed");
                return unit;
            }
            case 10: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                app.logging.Logger2.instance.debug("LNA | AudioModel | Stopped listening for Luna Audio state");
                return unit;
            }
            case 11: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                app.logging.Logger2.instance.debug("LNA | AudioModel | Stopped listening for Touch Control invocation");
                return unit;
            }
            case 12: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Variant 12 logs at debug level, like variants 9 to 13.
                app.logging.Logger2.instance.debug("LNA | AudioModel | Stopped listening for VoiceStreamState");
                return unit;
            }
            case 13: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                app.logging.Logger2.instance.debug("LNA | AudioModel | Stopped listening for PCM VoiceStream");
                return unit;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Unknown variants return FALSE rather than Unit, matching the FALSE that the
                // default of invoke returns.
                return Boolean.FALSE;
            }
        }
    }
}
