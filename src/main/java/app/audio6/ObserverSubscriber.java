package app.audio6;

import analytics.AnalyticsTracker;

import app.audio6.DownloadProgressListener;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.devicecontrol.DeviceController;

import app.download2.FinishedCountObserver;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Installs the analytics tracker's callback and registers its observer with the device controller.
 */
public final class ObserverSubscriber extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioModel owner;

    public ObserverSubscriber(AudioModel audioModel, Continuation continuation) {
        super(2, continuation);
        this.owner = audioModel;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        return new ObserverSubscriber(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so no state carries over between
        // calls. The scope argument is only cast, never used.
        return ((ObserverSubscriber) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AudioModel model = this.owner;
        AnalyticsTracker analyticsTracker = model.analyticsTracker;
        // Each run replaces any listener set earlier, while the observer registration below is
        // made again every time this runs. The 21 is passed through to DownloadProgressListener
        // unchanged.
        analyticsTracker.listener = new DownloadProgressListener(model, 21);
        ((DeviceController) analyticsTracker.controller).observers().register((FinishedCountObserver) analyticsTracker.observer);
        return Unit.INSTANCE;
    }
}
