/*
 * Coroutine body run for each SheetEvent passed to invoke; when the value is an event, it
 * dismisses the battery prediction sheet with dismissAllowingStateLoss. invoke makes a new
 * instance holding the value and runs invokeSuspend on it directly with Unit, so no call here ever
 * suspends.
 */
package app.battery3;

import kotlin.Unit;

import kotlin.ResultKt;

import app.battery5.SheetEvent;

import kotlin.jvm.functions.Function2;

public final class DismissSheetCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final BatteryPredictionFragment sheet;
    public Object value;

    public DismissSheetCollector(BatteryPredictionFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sheet = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        DismissSheetCollector collector = new DismissSheetCollector(this.sheet, continuation);
        // Each value gets its own instance, so invokeSuspend reads the value given for that call.
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        DismissSheetCollector collector = (DismissSheetCollector) create((SheetEvent) value, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SheetEvent sheetEvent = (SheetEvent) value;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if obj is a failed Result; invoke passes Unit, so this path never throws
        // here.
        ResultKt.throwOnFailure(obj);
        // only a non-null event dismisses the sheet
        if (sheetEvent instanceof SheetEvent) {
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
