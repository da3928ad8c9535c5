/*
 * Reacts to each ActivationState emitted to it by stopping or starting the model's
 * silence-generating coroutine. It is a two-argument suspend lambda: invoke builds a fresh
 * instance through create, stores the emitted state in the state field, and runs invokeSuspend,
 * which never suspends and always returns Unit. Both the ACTIVATED and DEACTIVATED branches first
 * cancel any job held in model.narrationJob, so a new launch replaces the held job rather than
 * running beside it. ACTIVATED then clears the field; DEACTIVATED launches a new job on the IO
 * dispatcher and stores it. Any other state leaves the model untouched.
 */
package app.luna.audio;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import audio.AudioModel;
import app.injection.StoreDependencies;
import app.logging.Logger2;


import device.activation.ActivationState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AudioActivityHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the emitted activation state; create sets it before invokeSuspend reads it.
     */
    public Object state;

    public final AudioModel model;

    public AudioActivityHandler(AudioModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object activationState, Continuation continuation) {
        // A new instance per emission, not this one, so each call gets its own state field.
        AudioActivityHandler s = new AudioActivityHandler(model, continuation);
        s.state = activationState;
        return s;
    }

    @Override
    public final Object invoke(Object activationState, Object continuation) {
        return ((AudioActivityHandler) this.create((ActivationState) activationState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActivationState state = (ActivationState) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure; on the first run obj is Unit, so this
        // passes.
        kotlin.ResultKt.throwOnFailure(obj);
        if(state == ActivationState.ACTIVATED) {
            Job job = model.narrationJob;
            if(job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
            // Cleared even when no job was held, so a later DEACTIVATED finds nothing stale to
            // cancel.
            model.narrationJob = null;
            Logger2.instance.debug("LNA | AudioModel | breakSilence");
        }

        if(state == ActivationState.DEACTIVATED) {
            Job job2 = model.narrationJob;
            if(job2 != null) {
                job2.cancel((java.util.concurrent.CancellationException) null);
            }
            final Logger2 logger = Logger2.instance;
            String message = "LNA | AudioModel | started generating silence";
            logger.debug(message);
            // Launch the silence generator and clean up once it completes.
            Job narrationJob = BuildersKt.launch(model, model.getCoroutineDispatcher().getIo(), CoroutineStart.DEFAULT, new ActionLambda(model, null));
            // invokeOnCompletion fires whether the job finishes normally, fails or is cancelled.
            narrationJob.invokeOnCompletion(new DispatchingFunction(model, 8));
            // Stored so the next ACTIVATED or DEACTIVATED emission can cancel it.
            model.narrationJob = narrationJob;

        }
        return Unit.INSTANCE;
    }
}
