/*
 * Handles value changes from the settings sheet controls by updating the view model state. With
 * classId 0 it takes a Float gain and writes it into the state. With any other classId it takes a
 * Boolean toggle; only when that differs from the current sideTonesEnabled does it mark the state
 * as loading and call setSideTonesEnabled.
 */
package app.settings2;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ValueChangeListener implements Function1 {
    public final int classId;
    public final HeadsetSettingsFragment fragment;

    public ValueChangeListener(HeadsetSettingsFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (classId) {
            case 0:
                {
                    // No range check is made: whatever float the caller sends, such as 0.75,
                    // becomes sideTonesGain as it is.
                    float gain = (Float) p0;
                    SettingsViewModel viewModel = fragment.getViewModel();
                    viewModel.updateState(viewModel.currentState().copy(viewModel.currentState().getShowShortcuts(), viewModel.currentState().getLoading(), viewModel.currentState().getCommands(), viewModel.currentState().getShowVoiceControlDisabledWarning(), viewModel.currentState().getShowVoiceControlDisabledDialog(), viewModel.currentState().isSideTonesSupported(), viewModel.currentState().getSideTonesEnabled(), gain, viewModel.currentState().getShowBridaNix(), viewModel.currentState().getBridaNixFragment()));
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean enabled = (Boolean) p0;
                    SettingsViewModel viewModel = fragment.getViewModel();
                    // An equal value returns at once, so repeated events carrying the same value
                    // trigger no loading state and no call.
                    if (viewModel.currentState().getSideTonesEnabled() != enabled) {
                        // Show loading while the new side tone setting is applied
                        viewModel.updateState(viewModel.currentState().copy(viewModel.currentState().getShowShortcuts(), true, viewModel.currentState().getCommands(), viewModel.currentState().getShowVoiceControlDisabledWarning(), viewModel.currentState().getShowVoiceControlDisabledDialog(), viewModel.currentState().isSideTonesSupported(), viewModel.currentState().getSideTonesEnabled(), viewModel.currentState().getSideTonesGain(), viewModel.currentState().getShowBridaNix(), viewModel.currentState().getBridaNixFragment()));
                        // sideTonesEnabled in the state still holds the old value here, and this
                        // class never changes it. For example, with the state at false, a toggle
                        // of true sets loading and then asks for true.
                        viewModel.setSideTonesEnabled(enabled);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
