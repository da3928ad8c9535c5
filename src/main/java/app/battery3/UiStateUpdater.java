package app.battery3;

import Zu.A_2;

import androidx.room.b0_2;

import app.crosssell.BridaNixKey;

import app.function.m_2;

public final class UiStateUpdater extends gv.h_2 implements m_2 {

    public final SuperhearingViewModel viewModel;
    public Object value;

    public UiStateUpdater(SuperhearingViewModel viewModel, ev.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ev.c_2 create(Object value, ev.c_2 continuation) {
        // A fresh updater per key keeps each emission's value separate.
        UiStateUpdater updater = new UiStateUpdater(this.viewModel, continuation);
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        UiStateUpdater updater = (UiStateUpdater) create((BridaNixKey) value, (ev.c_2) continuation);
        A_2 unit = A_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BridaNixKey key = (BridaNixKey) value;
        fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        SuperhearingViewModel model = viewModel;
        // Mask 63 is binary 0111111, which leaves only the seventh slot, holding key, clear. The
        // current values of the other fields are kept.
        BatteryPredictionState state = BatteryPredictionState.copy(model.getUiState(), false, null, null, null, null, false, key, 63);
        model.uiState.setValue(state);
        return A_2.a;
    }
}
