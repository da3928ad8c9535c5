/*
 * Process-wide holder for the hearing-modes experience. gcState creates the single instance on
 * first use, and container returns its services once ioController is set. runGestureFlow returns
 * the sheet only after a purchase check. purchasedFlow starts as false.
 */
package app.hearing.modes;

import anc.AudioGainControl;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.wiring.ServiceContainer;
import app.setup.FeatureInitializer;
import app.device5.OutputModeFetcher;
import app.appkit2.FeatureId;
import app.di12.AppContainer;
import app.hearingmodesui.HearingModesFragment;
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

public final class ExperienceHolder {

    /**
     * Volatile, so container() sees the instance published by gcState without taking the class
     * lock.
     */
    public static volatile ExperienceHolder state;
    public static final FeatureInitializer mutex = new FeatureInitializer(7);
    public static final MutableStateFlow purchasedFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public ServiceContainer ioController;
    public AudioGainControl settingsStore;
    public OutputModeFetcher featureFlags;

    /** The shared holder, created on first use and kept until release clears {@link #state}. */
    public static synchronized ExperienceHolder gcState() {
        ExperienceHolder current = state;
        // Checked and set under the class lock, so simultaneous first calls all share one
        // instance.
        if (current == null) {
            current = new ExperienceHolder();
            state = current;
        }
        return current;
    }

    /**
     * The hearing-modes sheet, after checking that the experience is owned (throws
     * ExperienceNotPurchasedException otherwise).
     */
    public static Object runGestureFlow() throws ExperienceNotPurchasedException {
        // Throws before any fragment is created if the experience is not owned.
        AppContainer.appKit.ensureExperiencePurchased(FeatureId.HEARING_MODES.getId());
        return new HearingModesFragment();
    }

    /** The hearing-modes services of the initialised experience. */
    public static ServiceContainer container() {
        ExperienceHolder current = state;
        // A missing holder and a holder whose ioController was never set both lead to this same
        // exception.
        if (current == null || current.ioController == null) {
            throw new IllegalStateException("Hearing modes are not initialized");
        }
        return current.ioController;
    }
}
