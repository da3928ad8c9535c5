/*
 * Process-wide holder for purchase state: a volatile singleton slot, shared static helpers, and a
 * purchase flag kept in a StateFlow.
 */
package app.feature.experience;

import app.di.VolumeInterruptionDialogs;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.setup.FeatureInitializer;

public final class PurchaseStore {
    /**
     * Volatile, so a write from one thread is seen by every other thread.
     */
    public static volatile PurchaseStore instance;

    public static final ExperienceFragmentFactory dispatcher = new ExperienceFragmentFactory(1);

    /**
     * Starts as Boolean.FALSE; a StateFlow always holds one current value and gives new collectors
     * only the latest.
     */
    public static final MutableStateFlow purchaseState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public static final FeatureInitializer loader = new FeatureInitializer(1);

    public VolumeInterruptionDialogs repository;
}
