package app.voice;

import Pw.StateFlowImpl;
import app.tormelor.BridaNixFragment2;
import app.experience.Feature2;
import app.voice3.BridaNixEntry;
import app.voice3.BridaNixState;
import Q1.Q_2;

import android.view.View;

import androidx.fragment.app.D_2;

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
        StateFlowImpl flow = state.visible;
        Boolean bool = false;
        flow.getClass();
        flow.k(null, bool);
    }

    @Override
    public final void setBridaNix(D_2 fragment) {
        VoiceControlManager companion = VoiceControlRegistry.manager;
        BridaNixState state = (BridaNixState) companion.getConfig().resourceProvider.getValue();
        state.getClass();
        WeakHashMap weakHashMap = Q_2.a;
        // A new view id is generated on every call, so each entry gets its own id even when the
        // same fragment is set again.
        int viewId = View.generateViewId();
        // The fragment must be a BridaNixFragment2, or this cast throws ClassCastException.
        BridaNixEntry entry = new BridaNixEntry((BridaNixFragment2) fragment, viewId);
        StateFlowImpl flow = state.entryFlow;
        flow.getClass();
        flow.k(null, entry);
    }

    @Override
    public final void showBridaNix() {
        VoiceControlManager companion = VoiceControlRegistry.manager;
        BridaNixState state = (BridaNixState) companion.getConfig().resourceProvider.getValue();
        StateFlowImpl flow = state.visible;
        Boolean bool = true;
        flow.getClass();
        flow.k(null, bool);
    }
}
