package app.audio.shortcuts;

import Pw.G0_2;

import Zu.Unit;

/**
 * One callback type serves several buttons, and actionId picks the branch. Any id other than 0 to
 * 8 falls to the default branch.
 */
public final class ScreenActionDispatcher implements ov.a_2 {
    public final int actionId;
    public final BroadcastFragment controller;

    public ScreenActionDispatcher(BroadcastFragment broadcastFragment, int actionId) {
        this.actionId = actionId;
        this.controller = broadcastFragment;
    }

    @Override
    public final Object invoke() {
        BroadcastFragment broadcastFragment = this.controller;
        switch (this.actionId) {
            case 0:
                Mw.C_2.A(broadcastFragment.getViewModel(), null, null, new ScreenTask(2, null), 3);
                return Unit.INSTANCE;
            case 1: {
                BravonixViewModel viewModel = broadcastFragment.getViewModel();
                G0_2 mutableStateFlow;
                Object value;
                // This loop re-reads uiState and retries until the call returns true, so each copy
                // is built from the latest value. Mask 6911 is 8191 minus 256 and 1024, clearing
                // bits 8 and 10, so only those two fields become null.
                do {
                    mutableStateFlow = viewModel.uiState;
                } while (!mutableStateFlow.i(value = mutableStateFlow.getValue(), BravonixViewState.copy$default((BravonixViewState) value, false, false, false, null, null, null, null, null, null, null, null, false, false, 6911)));
                return Unit.INSTANCE;
            }
            case 2: {
                BravonixViewModel viewModel2 = broadcastFragment.getViewModel();
                Mw.C_2.A(viewModel2, null, null, new Coil3CoroutineLoader(viewModel2, null), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                BravonixViewModel viewModel3 = broadcastFragment.getViewModel();
                G0_2 mutableStateFlow2;
                Object value;
                // Mask 8187 clears bit 2 alone, so only the third field is set to false. All other
                // fields keep their current values.
                do {
                    mutableStateFlow2 = viewModel3.uiState;
                } while (!mutableStateFlow2.i(value = mutableStateFlow2.getValue(), BravonixViewState.copy$default((BravonixViewState) value, false, false, false, null, null, null, null, null, null, null, null, false, false, 8187)));
                return Unit.INSTANCE;
            }
            case 4: {
                BravonixViewModel viewModel4 = broadcastFragment.getViewModel();
                G0_2 mutableStateFlow3;
                Object value;
                // Mask 6143 clears bit 11 alone, so only the twelfth field becomes false.
                do {
                    mutableStateFlow3 = viewModel4.uiState;
                } while (!mutableStateFlow3.i(value = mutableStateFlow3.getValue(), BravonixViewState.copy$default((BravonixViewState) value, false, false, false, null, null, null, null, null, null, null, null, false, false, 6143)));
                return Unit.INSTANCE;
            }
            case 5: {
                BravonixViewModel viewModel5 = broadcastFragment.getViewModel();
                G0_2 mutableStateFlow4;
                Object value;
                // Mask 4095 clears bit 12 alone, so only the last field becomes false.
                do {
                    mutableStateFlow4 = viewModel5.uiState;
                } while (!mutableStateFlow4.i(value = mutableStateFlow4.getValue(), BravonixViewState.copy$default((BravonixViewState) value, false, false, false, null, null, null, null, null, null, null, null, false, false, 4095)));
                return Unit.INSTANCE;
            }
            case 6:
                // This branch changes fragment state directly and does not touch the view model.
                broadcastFragment.applyState(false, false, false);
                return Unit.INSTANCE;
            case 7: {
                BravonixViewModel viewModel6 = broadcastFragment.getViewModel();
                Mw.C_2.A(viewModel6, null, null, new ViewModelTask(viewModel6, null), 3);
                return Unit.INSTANCE;
            }
            case 8: {
                BravonixViewModel viewModel7 = broadcastFragment.getViewModel();
                G0_2 mutableStateFlow5;
                Object value;
                // Mask 8063 clears bit 7 alone, so only the eighth field becomes null.
                do {
                    mutableStateFlow5 = viewModel7.uiState;
                } while (!mutableStateFlow5.i(value = mutableStateFlow5.getValue(), BravonixViewState.copy$default((BravonixViewState) value, false, false, false, null, null, null, null, null, null, null, null, false, false, 8063)));
                return Unit.INSTANCE;
            }
            default: {
                BravonixViewModel viewModel8 = broadcastFragment.getViewModel();
                Mw.C_2.A(viewModel8, null, null, new ViewModelRequestTask(viewModel8, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
