/*
 * Startup coroutine body. It gets ViewState from the app component's lazy holder and starts two
 * collectors in the view model's scope: value feeds ApplySettingsJob and visible feeds
 * ApplyEnabledJob. It returns as soon as both are launched, and they keep running until
 * viewModelScope is cancelled.
 */
package app.settings.ui;

import app.component.AppComponentHolder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.bridanix.ViewState;

import kotlinx.coroutines.flow.FlowKt;

import app.function.BiFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;

/**
 * Launched from the SettingsViewModel constructor.
 * Collects the cross-selling target and visibility into the sheet state.
 */
public final class LoadSettingsJob extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public final SettingsViewModel owner;

    public LoadSettingsJob(SettingsViewModel settingsViewModel, Continuation completion) {
        super(2, completion);
        this.owner = settingsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is dropped, and only the owner is carried into the new job.
        return new LoadSettingsJob(this.owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadSettingsJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The Lazy yields its value, creating it on first access and returning the same one
        // afterwards.
        ViewState viewState = (ViewState) ((Lazy) AppComponentHolder.INSTANCE.component().viewStateLazy).getValue();
        // The job built with a null continuation serves as a template: onEach calls its invoke for
        // each value, and invoke creates a fresh job every time.
        FlowKt.launchIn(FlowKt.onEach(viewState.value, new ApplySettingsJob(this.owner, null)), ViewModelKt.getViewModelScope(this.owner));
        // The two flows are collected independently, so their updates can arrive in any order.
        // Each job copies the other field from the current dialogState.
        FlowKt.launchIn(FlowKt.onEach(viewState.visible, new ApplyEnabledJob(this.owner, null)), ViewModelKt.getViewModelScope(this.owner));
        return Unit.INSTANCE;
    }
}
