package app.battery3;

import Zu.A_2;

import androidx.room.b0_2;

import app.function.m_2;

public final class FlagUpdater extends gv.h_2 implements m_2 {

    public final SuperhearingViewModel viewModel;
    public boolean value;

    public FlagUpdater(SuperhearingViewModel viewModel, ev.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ev.c_2 create(Object value, ev.c_2 continuation) {
        FlagUpdater updater = new FlagUpdater(this.viewModel, continuation);
        // A null value throws NullPointerException when unboxed here.
        updater.value = (Boolean) value;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null Boolean fails at this unboxing, before any updater is created.
        Boolean v = (Boolean) obj;
        v.booleanValue();
        FlagUpdater updater = (FlagUpdater) create(v, (ev.c_2) obj2);
        A_2 unit = A_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean flag = value;
        fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        SuperhearingViewModel model = viewModel;
        // Mask 95 is binary 1011111, which leaves only the sixth slot, holding flag, clear, so
        // only that field changes.
        BatteryPredictionState state = BatteryPredictionState.copy(model.getUiState(), false, null, null, null, null, flag, null, 95);
        model.uiState.setValue(state);
        return A_2.a;
    }
}
