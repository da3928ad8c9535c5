package app.voice;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.tormelor.BridaNixFragment2;
import experience.Feature2;
import app.voice3.BridaNixEntry;
import app.voice3.BridaNixState;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.WeakHashMap;

/**
 * Drives the cross-selling panel through the shared BridaNixState flows and holds no state of
 * its own.
 */
public final class BridaNixController implements Feature2 {
    @Override
    public final void hideBridaNix() {
        VoiceControlManager companion = VoiceControlRegistry.manager;
        BridaNixState state = (BridaNixState) companion.getConfig().resourceProvider.getValue();
        // Visibility and content live in separate flows, so hiding leaves the last entry in place
        // for the next show.
        MutableStateFlow flow = state.visible;
        Boolean bool = false;
        flow.getClass();
        flow.setValue(bool);
    }

    @Override
    public final void setBridaNix(Fragment fragment) {
        VoiceControlManager companion = VoiceControlRegistry.manager;
        BridaNixState state = (BridaNixState) companion.getConfig().resourceProvider.getValue();
        state.getClass();
        // A new view id is generated on every call, so each entry gets its own id even when the
        // same fragment is set again.
        int viewId = View.generateViewId();
        // The fragment must be a BridaNixFragment2, or this cast throws ClassCastException.
        BridaNixEntry entry = new BridaNixEntry((BridaNixFragment2) fragment, viewId);
        MutableStateFlow flow = state.entryFlow;
        flow.getClass();
        flow.setValue(entry);
    }

    @Override
    public final void showBridaNix() {
        VoiceControlManager companion = VoiceControlRegistry.manager;
        BridaNixState state = (BridaNixState) companion.getConfig().resourceProvider.getValue();
        MutableStateFlow flow = state.visible;
        Boolean bool = true;
        flow.getClass();
        flow.setValue(bool);
    }

    /** The controller holds no state of its own (see above), so leaving the experience releases nothing here. */
    @Override
    public final void close() {
    }
}
