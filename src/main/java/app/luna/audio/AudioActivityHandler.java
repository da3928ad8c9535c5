package app.luna.audio;

import Mw.A0_2;
import Mw.C_2;
import Mw.r0_2;

import app.adapters.DispatchingFunction;
import app.injection.StoreDependencies;
import app.logging.Logger2;


import device.activation.ActivationState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reacts to activation changes. Only ACTIVATED and DEACTIVATED do anything; every other state is
 * ignored.
 */
public final class AudioActivityHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;

    public final AudioModel model;

    public AudioActivityHandler(AudioModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object activationState, Continuation continuation) {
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
        kotlin.ResultKt.throwOnFailure(obj);
        // On activation, any current narrationJob is passed to b(null) and the field is cleared,
        // so no job reference survives activation.
        if(state == ActivationState.ACTIVATED) {
            r0_2 job = model.narrationJob;
            if(job != null) {
                job.b(null);
            }
            model.narrationJob = null;
            Logger2.instance.debug("LNA | AudioModel | breakSilence");
        }

        // On deactivation, the previous job is handed to b(null) first, then its reference is
        // replaced by the new job below.
        if(state == ActivationState.DEACTIVATED) {
            r0_2 job2 = model.narrationJob;
            if(job2 != null) {
                job2.b(null);
            }
            final Logger2 logger = Logger2.instance;
            String message = "LNA | AudioModel | started generating silence";
            logger.debug(message);
            // Launch the silence generator and clean up once it completes.
            A0_2 narrationJob = C_2.A(model, ((StoreDependencies)model.dispatcher).dispatcher, null, new ActionLambda(model, null), 2);
            // The handler is attached before the job is stored, so it is in place before anyone
            // reads the field.
            narrationJob.F(new DispatchingFunction(model, 8));
            // Kept so the next ACTIVATED or DEACTIVATED event reaches this job.
            model.narrationJob = narrationJob;

        }
        return Unit.INSTANCE;
    }
}
