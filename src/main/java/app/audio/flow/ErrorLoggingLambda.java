/*
 * Logs a throwable passed in with a flow collector and a continuation, using one of 27 fixed
 * messages chosen by caseIndex. invoke builds a fresh instance with the same index, stores the
 * throwable in error, and then runs invokeSuspend on it at once with Unit.INSTANCE. Any index
 * outside 0 to 25 is rebuilt as 26. invokeSuspend switches on the same index and hands the message
 * and the throwable to Logger2, either through LogBuilder.log with the throwable's message
 * appended or directly through errorWithCause or error. invoke returns Unit once that logging call
 * has finished.
 */
package app.audio.flow;

import kotlin.ResultKt;

import app.dispatch.LogBuilder;
import kotlin.jvm.functions.Function3;
import app.logging.Logger2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Catch handler shared by several flows; {@code caseIndex} selects which failure message is logged.
 */
public final class ErrorLoggingLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Selects both the message branch in invokeSuspend and the index copied into the instance that
     * invoke builds. Values 0 to 25 each pick their own branch, and every other value ends up in
     * the default branch; for example, 30 is rebuilt as 26.
     */
    public final int caseIndex;
    /**
     * Set by invoke on the new instance before invokeSuspend runs, and read only there. Most
     * branches call getMessage on it, so it must be non-null by then. Case 4 concatenates it
     * instead and would print null.
     */
    public Throwable error;

    /**
     * arity is passed to SuspendLambda unchanged; invoke always passes 3, matching the three
     * parameters of Function3. i becomes caseIndex, and error stays null until invoke sets it.
     */
    public ErrorLoggingLambda(int arity, Continuation continuation, int i) {
        super(arity, continuation);
        this.caseIndex = i;
    }

    /**
     * Builds a new instance rather than reusing this one, so error is stored on an object owned by
     * this single call, and two calls never share the field. The continuation argument becomes the
     * new instance's completion. The logging runs synchronously inside this call, and Unit is
     * returned afterwards.
     */
    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // Both casts run before the switch, so an argument of the wrong type fails with
        // ClassCastException before anything is logged.
        Throwable th = (Throwable) throwable;
        Continuation completion = (Continuation) continuation;
        // The numbered cases differ only in the index they copy. Switching on this.caseIndex keeps
        // the new instance on the same message as the handler it was built from.
        switch (this.caseIndex) {
            case 0: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 0);
                lambda.error = th;
                // Unit.INSTANCE is passed as the result so that throwOnFailure in invokeSuspend
                // finds no failure and the branch goes straight to logging. The value
                // invokeSuspend returns is ignored here.
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 1);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 2);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 3);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 4);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 5);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 6);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 7);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 8);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 9);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 10);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 11);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 12);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 13);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 14);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 15);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 16);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 17);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 18);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 19);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 20);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 21);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 22);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 23);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 24);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 25);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Reached for any caseIndex other than 0 to 25, including negative values. The copy is
            // fixed to 26, which invokeSuspend also sends to its default branch; for example,
            // caseIndex -1 logs the voice stream state message.
            default: {
                ErrorLoggingLambda lambda = new ErrorLoggingLambda(3, completion, 26);
                lambda.error = th;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Does the logging for the index chosen at construction, using the throwable stored in error.
     * Every branch has the same shape: check the resumed result, log one fixed message and return
     * Unit. Branches using LogBuilder.log pass the prefix, the throwable's message, the logger and
     * the throwable; the others call Logger2 directly.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The index is fixed for the life of the instance, so a given instance always logs the
        // same message whatever throwable it holds.
        switch (this.caseIndex) {
            case 0:
                // Rethrows if obj is a failed kotlin Result. invoke supplies Unit.INSTANCE, so on
                // that path this returns normally and logging follows.
                ResultKt.throwOnFailure(obj);
                Logger2 logger = Logger2.INSTANCE;
                // The prefix ends with a colon and a space, and getMessage supplies the text after
                // it. For a throwable created without a message, that value is null and is passed
                // through as it is.
                LogBuilder.log("AAK | ObserveAndUpdateDeviceInfoUseCase | Error observing BatteryStatus: ", this.error.getMessage(), logger, this.error);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                Logger2 logger2 = Logger2.INSTANCE;
                LogBuilder.log("AAK |  ObserveAndUpdateDeviceInfoUseCase | Error observing State of HearingModes: ", this.error.getMessage(), logger2, this.error);
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                Logger2 logger3 = Logger2.INSTANCE;
                LogBuilder.log("AAK | RenteniaSdkRepository | Error in observeTouchControlsUserActions, message = ", this.error.getMessage(), logger3, this.error);
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                // errorWithCause receives a complete fixed message plus the throwable, so the
                // throwable's own message is not copied into the text.
                Logger2.INSTANCE.errorWithCause("PLK | ListenToAndProcessEventsFromWebViewUseCase | Error occurs while handling event from WebView", this.error);
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                // Only this branch uses error, passing a single string built by concatenation,
                // which calls the throwable's toString. No separate cause is passed.
                Logger2.INSTANCE.error("RenteniaIxnoVanStateHolder observeShortcutActions failed: " + this.error);
                return unit;
            case 5:
                ResultKt.throwOnFailure(obj);
                Logger2.INSTANCE.errorWithCause("AAK | RentaNexViewModel | Error occurs while handling event from WebView", this.error);
                return unit;
            case 6:
                ResultKt.throwOnFailure(obj);
                Logger2.INSTANCE.errorWithCause("AAK | RentaNexViewModel | Error occurs while sending event for WebView", this.error);
                return unit;
            case 7:
                ResultKt.throwOnFailure(obj);
                Logger2 logger4 = Logger2.INSTANCE;
                LogBuilder.log("AAK | AudioModel | Error observing AppKit Events: ", this.error.getMessage(), logger4, this.error);
                return unit;
            case 8:
                ResultKt.throwOnFailure(obj);
                Logger2 logger5 = Logger2.INSTANCE;
                LogBuilder.log("AAK | AudioModel | Error observing Banner Messages: ", this.error.getMessage(), logger5, this.error);
                return unit;
            case 9:
                ResultKt.throwOnFailure(obj);
                Logger2 logger6 = Logger2.INSTANCE;
                LogBuilder.log("AAK | AudioModel | Error observing Luna Messages: ", this.error.getMessage(), logger6, this.error);
                return unit;
            case 10:
                ResultKt.throwOnFailure(obj);
                Logger2 logger7 = Logger2.INSTANCE;
                LogBuilder.log("AAK | AudioModel | Error observing Luna Cloud State: ", this.error.getMessage(), logger7, this.error);
                return unit;
            case 11:
                ResultKt.throwOnFailure(obj);
                Logger2 logger8 = Logger2.INSTANCE;
                LogBuilder.log("AAK | AudioModel | Error observing Luna Internal Events: ", this.error.getMessage(), logger8, this.error);
                return unit;
            case 12:
                ResultKt.throwOnFailure(obj);
                Logger2 logger9 = Logger2.INSTANCE;
                LogBuilder.log("AAK | AudioModel | Error observing Phone call state: ", this.error.getMessage(), logger9, this.error);
                return unit;
            case 13:
                ResultKt.throwOnFailure(obj);
                Logger2 logger10 = Logger2.INSTANCE;
                LogBuilder.log("AAK | AudioModel | Error observing ShortCut invocations: ", this.error.getMessage(), logger10, this.error);
                return unit;
            case 14:
                ResultKt.throwOnFailure(obj);
                Logger2 logger11 = Logger2.INSTANCE;
                LogBuilder.log("AAK | AudioModel | Error observing Touch Control invocations: ", this.error.getMessage(), logger11, this.error);
                return unit;
            case 15:
                ResultKt.throwOnFailure(obj);
                Logger2 logger12 = Logger2.INSTANCE;
                LogBuilder.log("AAK | AudioModel | Error observing UI Agent Manager Events: ", this.error.getMessage(), logger12, this.error);
                return unit;
            case 16:
                ResultKt.throwOnFailure(obj);
                Logger2 logger13 = Logger2.INSTANCE;
                LogBuilder.log("AAK | AudioModel | Error observing Voice Control: ", this.error.getMessage(), logger13, this.error);
                return unit;
            case 17:
                ResultKt.throwOnFailure(obj);
                // Cases 17 to 25 and the default share this form. A new index must be added as a
                // case both here and in invoke, because invoke rebuilds any unlisted index as 26.
                Logger2.INSTANCE.errorWithCause("LNA | AudioModel | Error in observeAndUpdateDeviceInfoUseCase", this.error);
                return unit;
            case 18:
                ResultKt.throwOnFailure(obj);
                Logger2.INSTANCE.errorWithCause("LNA | AudioModel | Error in observeSoundIconsArePlayingUseCase", this.error);
                return unit;
            case 19:
                ResultKt.throwOnFailure(obj);
                Logger2.INSTANCE.errorWithCause("LNA | AudioModel | Error in observeReceivedAudioChunksUseCase", this.error);
                return unit;
            case 20:
                ResultKt.throwOnFailure(obj);
                Logger2.INSTANCE.errorWithCause("LNA | AudioModel | Error in observeReceivedMessagesUseCase", this.error);
                return unit;
            case 21:
                ResultKt.throwOnFailure(obj);
                Logger2.INSTANCE.errorWithCause("LNA | AudioModel | Error in observeAndProcessReceivedCloudStatesUseCase", this.error);
                return unit;
            case 22:
                ResultKt.throwOnFailure(obj);
                Logger2.INSTANCE.errorWithCause("LNA | AudioModel | Error in observeIsInputMutedUseCase", this.error);
                return unit;
            case 23:
                ResultKt.throwOnFailure(obj);
                Logger2.INSTANCE.errorWithCause("LNA | AudioModel | Error in observeLunaAudioStateUseCase", this.error);
                return unit;
            case 24:
                ResultKt.throwOnFailure(obj);
                Logger2.INSTANCE.errorWithCause("LNA | AudioModel | Error in observeLunaTouchControlButtonActionsUseCase", this.error);
                return unit;
            case 25:
                ResultKt.throwOnFailure(obj);
                Logger2.INSTANCE.errorWithCause("LNA | AudioModel | Error in observePcmVoiceStreamUseCase", this.error);
                return unit;
            // Handles 26 and every unlisted index, since invoke turns those into 26.
            default:
                ResultKt.throwOnFailure(obj);
                Logger2.INSTANCE.errorWithCause("LNA | AudioModel | Error in observeVoiceStreamStateUseCase", this.error);
                return unit;
        }
    }
}
