/*
 * Suspending lambda that takes one LunaBannerMessage per call, logs it, and passes its title and
 * text to the owner's agent manager. create makes a fresh copy holding the element in message.
 * invoke chains create and invokeSuspend. The body never suspends and returns Unit.
 */
package app.audio6;

import app.assistant3.LunaBannerMessage;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.logging.Logger2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards received banner messages to the agent manager.
 */
public final class BannerMessageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * AudioModel that supplies the agent manager; every copy made by create shares the same
     * instance.
     */
    public final AudioModel owner;

    /**
     * Element being handled, stored as Object and cast back to LunaBannerMessage in invokeSuspend;
     * only create sets it.
     */
    public Object message;

    public BannerMessageCollector(AudioModel audioModel, Continuation continuation) {
        super(2, continuation);
        this.owner = audioModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BannerMessageCollector collector = new BannerMessageCollector(this.owner, continuation);
        collector.message = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast here rejects any element that is not a LunaBannerMessage with a
        // ClassCastException before anything is logged.
        return ((BannerMessageCollector) create((LunaBannerMessage) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        LunaBannerMessage lunaBannerMessage = (LunaBannerMessage) this.message;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Logger2.instance.info("AAK | AudioModel | Received banner message: " + lunaBannerMessage);
        // The third argument is always true. A null element is logged as "null" and then fails on
        // this line.
        this.owner.getAgentManager().sendBanner(lunaBannerMessage.title, lunaBannerMessage.message, true);
        return Unit.INSTANCE;
    }
}
