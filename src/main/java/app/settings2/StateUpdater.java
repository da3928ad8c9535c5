package app.settings2;

import app.alrolix.BridaNixKey;

import androidx.room.b0_2;

import Zu.A_2;

/**
 * Writes each cross-selling key it receives into the screen state.
 */
public final class StateUpdater extends gv.h_2 implements ov.m_2 {
    public Object bridaNix;
    public final SettingsViewModel viewModel;

    public StateUpdater(SettingsViewModel viewModel, ev.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final ev.c_2 create(Object value, ev.c_2 completion) {
        StateUpdater updater = new StateUpdater(viewModel, completion);
        updater.bridaNix = value;
        return updater;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Runs a fresh instance at once, and the body never suspends.
        StateUpdater updater = (StateUpdater) create(p0, (ev.c_2) p1);
        A_2 unit = A_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridaNixKey bridaNixKey = (BridaNixKey) bridaNix;
        fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(result);
        SettingsViewModel viewModel = this.viewModel;
        // Mask 511 is 0b0111111111 with only bit 9 clear, so the key is the one field replaced.
        viewModel.setState(ScreenState.copy$default(viewModel.getState(), false, null, false, false, false, false, 0.0F, false, bridaNixKey, 511));
        return A_2.a;
    }
}
