package app.settings2;

import androidx.room.b0_2;

import Zu.A_2;

/**
 * Copies each Boolean it receives into the screen state.
 */
public final class EnabledUpdater extends gv.h_2 implements ov.m_2 {
    public boolean enabled;
    public final SettingsViewModel viewModel;

    public EnabledUpdater(SettingsViewModel viewModel, ev.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final ev.c_2 create(Object value, ev.c_2 completion) {
        EnabledUpdater updater = new EnabledUpdater(viewModel, completion);
        // A null value fails unboxing here with a NullPointerException.
        updater.enabled = (Boolean) value;
        return updater;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        EnabledUpdater updater = (EnabledUpdater) create(p0, (ev.c_2) p1);
        A_2 unit = A_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean hasEnabled = enabled;
        fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(result);
        SettingsViewModel viewModel = this.viewModel;
        // Mask 767 leaves only bit 8 clear, so hasEnabled is the one field changed.
        viewModel.setState(ScreenState.copy$default(viewModel.getState(), false, null, false, false, false, false, 0.0F, hasEnabled, null, 767));
        return A_2.a;
    }
}
