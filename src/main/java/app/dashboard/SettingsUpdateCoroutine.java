/*
 * Suspend lambda that turns voice control on in two places without suspending: it first sets the
 * FeatureToggleStore in the holder's secondary slot to enabled, then calls
 * setVoiceControlEnabled(true) on the DeviceRepository in its primary slot.
 */
package app.dashboard;

import app.rentenia.session.DeviceRepository;
import app.experience.storage.FeatureToggleStore;

public final class SettingsUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;

    public SettingsUpdateCoroutine(DashboardViewModel dashboardViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SettingsUpdateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is not kept; each call builds a fresh instance, runs it and returns
        // Unit.
        SettingsUpdateCoroutine settingsUpdateCoroutine = (SettingsUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        settingsUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        VoiceControlSwitches taggedHolder = this.viewModel.getVoiceControlSwitches();
        FeatureToggleStore featureToggleStore = (FeatureToggleStore) taggedHolder.secondary;
        // getClass() throws NullPointerException when the secondary slot is null, so nothing is
        // written in that case.
        featureToggleStore.getClass();
        Boolean value = Boolean.TRUE;
        featureToggleStore.setEnabled(value);
        ((DeviceRepository) taggedHolder.primary).setVoiceControlEnabled(true);
        return kotlin.Unit.INSTANCE;
    }
}
