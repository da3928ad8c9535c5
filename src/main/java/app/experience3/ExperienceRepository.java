/*
 * Process-wide holders: one FeatureHost shared under two static names, a state flow of a purchase
 * flag that starts at false, and a volatile static instance slot. Each instance also carries an
 * UpgradeStateMachine and a CommandController.
 */
package app.experience3;

import upgrade.UpgradeStateMachine;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import app.media3.FeatureHost;

import control.CommandController;

public final class ExperienceRepository {

    public static volatile ExperienceRepository instance;

    public static final FeatureHost guard =
            new FeatureHost(4);

    /** The same host under the name the remote-selfie shortcut reads (app.spatial.ShortcutFeature). */
    public static final FeatureHost lock = guard;

    public static final MutableStateFlow purchasedFlow =
            StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public UpgradeStateMachine cache;
    public CommandController store;
}
