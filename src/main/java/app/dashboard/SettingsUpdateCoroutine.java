package app.dashboard;

import app.rentenia.session.DeviceRepository;
import app.dispatch3.TaggedHolder;
import app.experience.storage.FeatureToggleStore;

public final class SettingsUpdateCoroutine extends gv.h_2 implements ov.m_2 {
    public final DashboardViewModel viewModel;

    public SettingsUpdateCoroutine(DashboardViewModel dashboardViewModel, ev.c_2 continuation) {
        this.viewModel = dashboardViewModel;
        super(2, continuation);
    }

    @Override
    public final ev.c_2 create(Object obj, ev.c_2 continuation) {
        return new SettingsUpdateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is not kept; every run turns both settings on.
        SettingsUpdateCoroutine settingsUpdateCoroutine = (SettingsUpdateCoroutine) create((Mw.y_2) obj, (ev.c_2) obj2);
        Zu.A_2 unit = Zu.A_2.a;
        settingsUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        fv.a_2 coroutineSingletons = fv.a_2.COROUTINE_SUSPENDED;
        androidx.room.b0_2.H(obj);
        TaggedHolder taggedHolder = this.viewModel.localeRepository;
        FeatureToggleStore featureToggleStore = (FeatureToggleStore) taggedHolder.secondary;
        featureToggleStore.getClass();
        // The first delegated property of FeatureToggleStore is passed so its delegate can write
        // the enabled value.
        vv.x_2 property1 = FeatureToggleStore.properties[0];
        Boolean value = Boolean.TRUE;
        // The toggle store is written before voice control is enabled on the device repository;
        // both only ever receive true here.
        featureToggleStore.enabled.setValue(featureToggleStore, property1, value);
        ((DeviceRepository) taggedHolder.primary).setVoiceControlEnabled(true);
        return Zu.A_2.a;
    }
}
