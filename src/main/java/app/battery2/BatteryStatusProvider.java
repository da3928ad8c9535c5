package app.battery2;

import kotlinx.coroutines.CoroutineScope;

import app.di12.AppContainer;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

// Класс, реализующий корутину для получения потока состояния батареи
public final class BatteryStatusProvider extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceRepository provider;

    public BatteryStatusProvider(DeviceRepository deviceRepository, Continuation continuation) {
        super(2, continuation);
        this.provider = deviceRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same source, so no state is shared between
        // runs. The scope argument is ignored here.
        return new BatteryStatusProvider(this.provider, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Unit.a is the starting result. The scope is only cast and never used.
        return ((BatteryStatusProvider) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flow comes from the static AppContainer.instance: the connection of the device the
        // app kit has bound (throws while none is bound).
        Flow flow = AppContainer.instance.getDeviceServices().getPeripheral().observeBatteryStatus();

        // Оборачивает поток состояния батареи в преобразующий поток
        return new MappedFlow(flow, 0);
    }
}
