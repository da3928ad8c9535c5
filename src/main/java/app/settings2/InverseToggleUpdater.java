package app.settings2;

import androidx.room.b0_2;

import Zu.A_2;

/**
 * Stores the inverse of each recognition value into the screen state.
 */
public final class InverseToggleUpdater extends gv.h_2 implements ov.m_2 {
    public boolean active;
    public final SettingsViewModel viewModel;

    public InverseToggleUpdater(SettingsViewModel viewModel, ev.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final ev.c_2 create(Object value, ev.c_2 completion) {
        InverseToggleUpdater updater = new InverseToggleUpdater(viewModel, completion);
        updater.active = (Boolean) value;
        return updater;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        InverseToggleUpdater updater = (InverseToggleUpdater) create(p0, (ev.c_2) p1);
        A_2 unit = A_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean recognitionStarted = active;
        fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(result);
        SettingsViewModel viewModel = this.viewModel;
        // Mask 1015 (0b1111110111) clears only bit 3, so the one field written is the negated
        // value. True gives false, and false gives true.
        viewModel.setState(ScreenState.copy$default(viewModel.getState(), false, null, !recognitionStarted, false, false, false, 0.0F, false, null, 1015));
        return A_2.a;
    }
}
