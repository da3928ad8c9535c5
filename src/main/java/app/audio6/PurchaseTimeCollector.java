/*
 * Collector lambda for an Instant purchase time. A non-null value is logged and set as the session
 * start time on the audio model held by the owner's Luna client. create stores each element in
 * purchaseTime on a fresh copy, and invokeSuspend does not suspend.
 */
package app.audio6;

import app.coroutines.md.Luna;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.logging.Logger2;

import java.time.Instant;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseTimeCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioModel owner;

    /**
     * Nullable; a null element is skipped without a log line.
     */
    public Object purchaseTime;

    public PurchaseTimeCollector(AudioModel audioModel, Continuation continuation) {
        super(2, continuation);
        this.owner = audioModel;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        PurchaseTimeCollector purchasTimeCollector = new PurchaseTimeCollector(owner, continuation);
        purchasTimeCollector.purchaseTime = obj;
        return purchasTimeCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only Instant elements pass this cast; anything else throws before create runs.
        return ((PurchaseTimeCollector) create((Instant) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        Instant purchaseTime = (Instant) this.purchaseTime;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (purchaseTime != null) {
            Logger2.instance.info("AAK | AudioModel | Experience purchased at: " + purchaseTime);
            Luna lunaClient = this.owner.luna;
            lunaClient.getClass();
            // Written fully qualified because audio.AudioModel is a different class from the owner
            // type app.audio6.AudioModel.
            audio.AudioModel audioModel = lunaClient.audioModel;
            // When the client's audioModel is still null, this throws out of the collector after
            // the log line, and no start time is set.
            if (audioModel == null) throw new IllegalStateException("LNA | Luna | AudioModel is not initialized! Call Luna.initialize first.");
            audioModel.setSessionStartTime(purchaseTime);
        }
        return Unit.INSTANCE;
    }
}
